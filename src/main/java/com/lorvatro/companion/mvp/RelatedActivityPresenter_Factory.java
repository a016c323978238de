/*
 * Dagger factory for RelatedActivityPresenter. The presenter has no dependencies, so one shared
 * INSTANCE is returned by every create call, while get builds a new presenter each time.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

public final class RelatedActivityPresenter_Factory implements Factory<RelatedActivityPresenter> {
  private static final RelatedActivityPresenter_Factory INSTANCE = new RelatedActivityPresenter_Factory();

  @Override
  public RelatedActivityPresenter get() {
    return new RelatedActivityPresenter();
  }

  public static RelatedActivityPresenter_Factory create() {
    return INSTANCE;
  }
}
