/*
 * A Dagger members injector for RelatedActivity. It takes one Presenter and one Picasso from its
 * providers and writes them straight into the activity's package-visible fields. The static inject
 * methods let each field be set on its own.
 */
package com.lorvatro.companion.ui.activities;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.RelatedActivityContract.Presenter;
import com.squareup.picasso.Picasso;

public final class RelatedActivity_MembersInjector implements MembersInjector<RelatedActivity> {
  private final javax.inject.Provider<Presenter> presenterProvider;

  private final javax.inject.Provider<Picasso> picassoProvider;

  public RelatedActivity_MembersInjector(
      javax.inject.Provider<Presenter> presenterProvider, javax.inject.Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RelatedActivity> create(
      javax.inject.Provider<Presenter> presenterProvider, javax.inject.Provider<Picasso> picassoProvider) {
    return new RelatedActivity_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(RelatedActivity instance) {
    // Each injection calls get() once per provider. Whether the value is a fresh or a shared
    // instance depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(RelatedActivity instance, Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(RelatedActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
