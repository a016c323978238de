/*
 * A Dagger members injector for SearchActivity. It gets one presenter from its provider and
 * assigns it to the activity's package-visible presenter field.
 */
package com.lorvatro.companion.ui.activities;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.SearchActivityContract.Presenter;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final javax.inject.Provider<Presenter> presenterProvider;

  public SearchActivity_MembersInjector(javax.inject.Provider<Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(javax.inject.Provider<Presenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is asked once per injection. The activity's getPresenter() returns whatever was
    // assigned here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchActivity instance, Presenter presenter) {
    instance.presenter = presenter;
  }
}
