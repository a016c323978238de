package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.LoginViewContract;
import com.lorvatro.companion.mvp.LoginViewPresenter;

import javax.a.a_2;

public final class LoginViewModule_PresenterFactory
    implements b_2<LoginViewContract.Presenter> {
  private final LoginViewModule module;

  private final a_2<LoginViewPresenter> presenterProvider;

  public LoginViewModule_PresenterFactory(
      LoginViewModule module, a_2<LoginViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginViewContract.Presenter get() {
    return proxyPresenter(module, presenterProvider.get());
  }

  public static LoginViewModule_PresenterFactory create(
      LoginViewModule module, a_2<LoginViewPresenter> presenterProvider) {
    return new LoginViewModule_PresenterFactory(module, presenterProvider);
  }

  public static LoginViewContract.Presenter proxyPresenter(
      LoginViewModule instance, LoginViewPresenter presenter) {
    return c_2.a(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
