/*
 * Dagger factory for RegistrationViewPresenter. It holds no state, so one shared INSTANCE serves
 * every create call, while get still builds a new presenter each time.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

public final class RegistrationViewPresenter_Factory implements Factory<RegistrationViewPresenter> {
  private static final RegistrationViewPresenter_Factory INSTANCE = new RegistrationViewPresenter_Factory();

  @Override
  public RegistrationViewPresenter get() {
    return new RegistrationViewPresenter();
  }

  public static RegistrationViewPresenter_Factory create() {
    return INSTANCE;
  }
}
