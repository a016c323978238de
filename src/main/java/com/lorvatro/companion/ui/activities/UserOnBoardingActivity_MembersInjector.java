package com.lorvatro.companion.ui.activities;

import a.a_2;

import com.lorvatro.companion.mvp.UserOnBoardingContract;

public final class UserOnBoardingActivity_MembersInjector
    implements a_2<UserOnBoardingActivity> {
  private final javax.a.a_2<UserOnBoardingContract.Presenter> presenterProvider;

  public UserOnBoardingActivity_MembersInjector(
      javax.a.a_2<UserOnBoardingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<UserOnBoardingActivity> create(
      javax.a.a_2<UserOnBoardingContract.Presenter> presenterProvider) {
    return new UserOnBoardingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserOnBoardingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UserOnBoardingActivity instance, UserOnBoardingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
