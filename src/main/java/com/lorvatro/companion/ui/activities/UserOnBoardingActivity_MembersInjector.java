/*
 * Fills UserOnBoardingActivity's presenter field from a provider. create wraps the provider, and
 * each injectMembers call takes a fresh get() result and hands it to injectPresenter, which
 * assigns the field.
 */
package com.lorvatro.companion.ui.activities;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.UserOnBoardingContract;

public final class UserOnBoardingActivity_MembersInjector
    implements MembersInjector<UserOnBoardingActivity> {
  private final javax.inject.Provider<UserOnBoardingContract.Presenter> presenterProvider;

  public UserOnBoardingActivity_MembersInjector(
      javax.inject.Provider<UserOnBoardingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserOnBoardingActivity> create(
      javax.inject.Provider<UserOnBoardingContract.Presenter> presenterProvider) {
    return new UserOnBoardingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserOnBoardingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UserOnBoardingActivity instance, UserOnBoardingContract.Presenter presenter) {
    // A direct field write works because presenter is protected and this class shares the
    // activity's package.
    instance.presenter = presenter;
  }
}
