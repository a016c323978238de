package com.lorvatro.companion.ui.activities;

import a.a_2;

import com.lorvatro.companion.mvp.SearchActivityContract.Presenter;

public final class SearchActivity_MembersInjector implements a_2<SearchActivity> {
  private final javax.a.a_2<Presenter> presenterProvider;

  public SearchActivity_MembersInjector(javax.a.a_2<Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SearchActivity> create(javax.a.a_2<Presenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchActivity instance, Presenter presenter) {
    instance.presenter = presenter;
  }
}
