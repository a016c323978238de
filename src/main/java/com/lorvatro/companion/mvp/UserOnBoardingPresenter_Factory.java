package com.lorvatro.companion.mvp;

import a.a.b_2;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;

import javax.a.a_2;

public final class UserOnBoardingPresenter_Factory implements b_2<UserOnBoardingPresenter> {
  private final a_2<LoginManager> loginManagerProvider;

  private final a_2<Analytics> analyticsProvider;

  public UserOnBoardingPresenter_Factory(
      a_2<LoginManager> loginManagerProvider, a_2<Analytics> analyticsProvider) {  
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UserOnBoardingPresenter_Factory create(a_2<LoginManager> loginManagerProvider, a_2<Analytics> analyticsProvider) {
    return new UserOnBoardingPresenter_Factory(loginManagerProvider, analyticsProvider);
  }

  @Override
  public UserOnBoardingPresenter get() {
    return new UserOnBoardingPresenter(
        loginManagerProvider.get(), analyticsProvider.get());
  }
}
