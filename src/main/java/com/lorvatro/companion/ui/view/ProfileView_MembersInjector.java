/*
 * Puts a presenter into a ProfileView's presenter field, either through an instance that holds a
 * provider and asks it for a presenter on each injectMembers call, or directly through the static
 * injectPresenter.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.ProfileViewContract;

public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  private final Provider<ProfileViewContract.Presenter> presenterProvider;

  public ProfileView_MembersInjector(Provider<ProfileViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileView> create(
      Provider<ProfileViewContract.Presenter> presenterProvider) {
    return new ProfileView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileView instance,
      ProfileViewContract.Presenter presenter) {
    // Writes the protected field directly, which works because this class is in the same package
    // as ProfileView.
    instance.presenter = presenter;
  }
}
