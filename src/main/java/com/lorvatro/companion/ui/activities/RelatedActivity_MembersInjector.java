package com.lorvatro.companion.ui.activities;

import a.a_2;

import com.lorvatro.companion.mvp.RelatedActivityContract.Presenter;
import com.squareup.picasso.t;

public final class RelatedActivity_MembersInjector implements a_2<RelatedActivity> {
  private final javax.a.a_2<Presenter> presenterProvider;

  private final javax.a.a_2<t> picassoProvider;

  public RelatedActivity_MembersInjector(
      javax.a.a_2<Presenter> presenterProvider, javax.a.a_2<t> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static a_2<RelatedActivity> create(
      javax.a.a_2<Presenter> presenterProvider, javax.a.a_2<t> picassoProvider) {
    return new RelatedActivity_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(RelatedActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(RelatedActivity instance, Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(RelatedActivity instance, t picasso) {
    instance.picasso = picasso;
  }
}
