/*
 * Builds LoginViewContract.Presenter objects for Dagger by asking the stored Provider for a
 * LoginViewPresenter and running it through LoginViewModule.presenter. get() forwards to the
 * static proxyPresenter, so the null check lives in one place for both paths.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.LoginViewContract;
import com.lorvatro.companion.mvp.LoginViewPresenter;

import javax.inject.Provider;

public final class LoginViewModule_PresenterFactory
    implements Factory<LoginViewContract.Presenter> {
  private final LoginViewModule module;

  private final Provider<LoginViewPresenter> presenterProvider;

  public LoginViewModule_PresenterFactory(
      LoginViewModule module, Provider<LoginViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginViewContract.Presenter get() {
    // The provider is called afresh on each get(). Any reuse of a single presenter depends on that
    // provider, not on this class.
    return proxyPresenter(module, presenterProvider.get());
  }

  public static LoginViewModule_PresenterFactory create(
      LoginViewModule module, Provider<LoginViewPresenter> presenterProvider) {
    return new LoginViewModule_PresenterFactory(module, presenterProvider);
  }

  public static LoginViewContract.Presenter proxyPresenter(
      LoginViewModule instance, LoginViewPresenter presenter) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
