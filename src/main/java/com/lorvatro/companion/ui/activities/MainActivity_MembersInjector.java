/*
 * Dagger members injector for MainActivity. It holds one provider for the presenter and one for
 * AppInfoUtils. injectMembers takes a value from each provider and writes it into the activity's
 * presenter and appInfoUtils fields. The static inject methods each set a single field, using the
 * package-level access that the activity's protected fields allow.
 */
package com.lorvatro.companion.ui.activities;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.MainActivityContract;
import com.lorvatro.companion.util.AppInfoUtils;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final javax.inject.Provider<MainActivityContract.Presenter> presenterProvider;

  private final javax.inject.Provider<AppInfoUtils> appInfoUtilsProvider;

  public MainActivity_MembersInjector(
      javax.inject.Provider<MainActivityContract.Presenter> presenterProvider,
      javax.inject.Provider<AppInfoUtils> appInfoUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.appInfoUtilsProvider = appInfoUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<MainActivityContract.Presenter> presenterProvider,
      javax.inject.Provider<AppInfoUtils> appInfoUtilsProvider) {
    return new MainActivity_MembersInjector(presenterProvider, appInfoUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so the scope of each binding decides whether a new
    // presenter is created.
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
