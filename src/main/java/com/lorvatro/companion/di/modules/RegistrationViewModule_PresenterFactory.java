package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.RegistrationViewContract;
import com.lorvatro.companion.mvp.RegistrationViewPresenter;

import javax.a.a_2;

public final class RegistrationViewModule_PresenterFactory
    implements b_2<RegistrationViewContract.Presenter> {
  private final RegistrationViewModule module;

  private final a_2<RegistrationViewPresenter> presenterProvider;

  public RegistrationViewModule_PresenterFactory(
      RegistrationViewModule module, a_2<RegistrationViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegistrationViewContract.Presenter get() {
    return proxyPresenter(module, presenterProvider.get());
  }

  public static RegistrationViewModule_PresenterFactory create(
      RegistrationViewModule module, a_2<RegistrationViewPresenter> presenterProvider) {
    return new RegistrationViewModule_PresenterFactory(module, presenterProvider);
  }

  public static RegistrationViewContract.Presenter proxyPresenter(
      RegistrationViewModule instance, RegistrationViewPresenter presenter) {
    return c_2.a(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
