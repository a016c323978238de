package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.PromoImageHolderContract;
import com.lorvatro.companion.mvp.PromoImageHolderPresenter;

import javax.a.a_2;

public final class PromoImageHolderModule_ProvidesPresenterFactory
    implements b_2<PromoImageHolderContract.Presenter> {
  private final PromoImageHolderModule module;

  private final a_2<PromoImageHolderPresenter> presenterProvider;

  public PromoImageHolderModule_ProvidesPresenterFactory(
      PromoImageHolderModule module, a_2<PromoImageHolderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PromoImageHolderContract.Presenter get() {
    return proxyProvidesPresenter(module, presenterProvider.get());
  }

  public static PromoImageHolderModule_ProvidesPresenterFactory create(
      PromoImageHolderModule module, a_2<PromoImageHolderPresenter> presenterProvider) {
    return new PromoImageHolderModule_ProvidesPresenterFactory(module, presenterProvider);
  }

  public static PromoImageHolderContract.Presenter proxyProvidesPresenter(
      PromoImageHolderModule instance, PromoImageHolderPresenter presenter) {
    return c_2.a(
        instance.providesPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
