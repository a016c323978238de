package com.lorvatro.companion.ui.activities;

import a.a_2;

import com.lorvatro.companion.mvp.MainActivityContract;
import com.lorvatro.companion.util.AppInfoUtils;

public final class MainActivity_MembersInjector implements a_2<MainActivity> {
  private final javax.a.a_2<MainActivityContract.Presenter> presenterProvider;

  private final javax.a.a_2<AppInfoUtils> appInfoUtilsProvider;

  public MainActivity_MembersInjector(
      javax.a.a_2<MainActivityContract.Presenter> presenterProvider,
      javax.a.a_2<AppInfoUtils> appInfoUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.appInfoUtilsProvider = appInfoUtilsProvider;
  }

  public static a_2<MainActivity> create(
      javax.a.a_2<MainActivityContract.Presenter> presenterProvider,
      javax.a.a_2<AppInfoUtils> appInfoUtilsProvider) {
    return new MainActivity_MembersInjector(presenterProvider, appInfoUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppInfoUtils(instance, appInfoUtilsProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppInfoUtils(MainActivity instance, AppInfoUtils appInfoUtils) {
    instance.appInfoUtils = appInfoUtils;
  }
}
