/*
 * Fills LoginView's presenter field. injectMembers asks the provider for a presenter once per call
 * and hands it to injectPresenter, which assigns the protected field. Sharing LoginView's package
 * is what lets it write that field.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lorvatro.companion.mvp.LoginViewContract;

public final class LoginView_MembersInjector implements MembersInjector<LoginView> {
  private final Provider<LoginViewContract.Presenter> presenterProvider;

  public LoginView_MembersInjector(Provider<LoginViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginView> create(
      Provider<LoginViewContract.Presenter> presenterProvider) {
    return new LoginView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginView instance,
      LoginViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
