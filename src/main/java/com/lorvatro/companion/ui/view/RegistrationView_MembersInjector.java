/*
 * Injects a RegistrationView's presenter from a Provider. injectMembers asks the provider for an
 * instance on each call and writes it into the view's presenter field through injectPresenter.
 */
package com.lorvatro.companion.ui.view;

import dagger.MembersInjector;

import com.lorvatro.companion.mvp.RegistrationViewContract;

import javax.inject.Provider;

public final class RegistrationView_MembersInjector implements MembersInjector<RegistrationView> {
  private final Provider<RegistrationViewContract.Presenter> presenterProvider;

  public RegistrationView_MembersInjector(
      Provider<RegistrationViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationView> create(
      Provider<RegistrationViewContract.Presenter> presenterProvider) {
    return new RegistrationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is protected and this class is in
   * the same package.
   */
  public static void injectPresenter(RegistrationView instance,
      RegistrationViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
