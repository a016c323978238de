/*
 * Provides RegistrationViewContract.Presenter objects for Dagger. get() asks the stored Provider
 * for a RegistrationViewPresenter and hands it to the static proxyPresenter. That method calls
 * RegistrationViewModule.presenter and throws NullPointerException on a null result.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.RegistrationViewContract;
import com.lorvatro.companion.mvp.RegistrationViewPresenter;

import javax.inject.Provider;

public final class RegistrationViewModule_PresenterFactory
    implements Factory<RegistrationViewContract.Presenter> {
  private final RegistrationViewModule module;

  private final Provider<RegistrationViewPresenter> presenterProvider;

  public RegistrationViewModule_PresenterFactory(
      RegistrationViewModule module, Provider<RegistrationViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegistrationViewContract.Presenter get() {
    // Delegates rather than repeating the check, so editing proxyPresenter changes both paths.
    return proxyPresenter(module, presenterProvider.get());
  }

  public static RegistrationViewModule_PresenterFactory create(
      RegistrationViewModule module, Provider<RegistrationViewPresenter> presenterProvider) {
    return new RegistrationViewModule_PresenterFactory(module, presenterProvider);
  }

  /**
   * The module returns its argument as is, so a null presenter passed here is what triggers the
   * exception.
   */
  public static RegistrationViewContract.Presenter proxyPresenter(
      RegistrationViewModule instance, RegistrationViewPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
