/*
 * Dagger Factory that builds a new UserOnBoardingPresenter on each get() from a LoginManager
 * provider and an Analytics provider, resolving both only at that moment. The create method is a
 * static shortcut for the constructor.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;

import javax.inject.Provider;

public final class UserOnBoardingPresenter_Factory implements Factory<UserOnBoardingPresenter> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public UserOnBoardingPresenter_Factory(
      Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {  
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UserOnBoardingPresenter_Factory create(Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {
    return new UserOnBoardingPresenter_Factory(loginManagerProvider, analyticsProvider);
  }

  @Override
  public UserOnBoardingPresenter get() {
    // Provider order matches the presenter constructor: the login manager first, then analytics.
    return new UserOnBoardingPresenter(
        loginManagerProvider.get(), analyticsProvider.get());
  }
}
