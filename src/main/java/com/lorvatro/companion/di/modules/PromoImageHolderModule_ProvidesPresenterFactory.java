/*
 * Creates PromoImageHolderContract.Presenter values for Dagger from a Provider of
 * PromoImageHolderPresenter. get() forwards to the static proxyProvidesPresenter, which calls
 * PromoImageHolderModule.providesPresenter and turns a null return into a NullPointerException.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.PromoImageHolderContract;
import com.lorvatro.companion.mvp.PromoImageHolderPresenter;

import javax.inject.Provider;

public final class PromoImageHolderModule_ProvidesPresenterFactory
    implements Factory<PromoImageHolderContract.Presenter> {
  private final PromoImageHolderModule module;

  private final Provider<PromoImageHolderPresenter> presenterProvider;

  public PromoImageHolderModule_ProvidesPresenterFactory(
      PromoImageHolderModule module, Provider<PromoImageHolderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PromoImageHolderContract.Presenter get() {
    // A new provider call on every get(). Since this routes through the static proxy, the null
    // rule has a single copy for both entry points.
    return proxyProvidesPresenter(module, presenterProvider.get());
  }

  public static PromoImageHolderModule_ProvidesPresenterFactory create(
      PromoImageHolderModule module, Provider<PromoImageHolderPresenter> presenterProvider) {
    return new PromoImageHolderModule_ProvidesPresenterFactory(module, presenterProvider);
  }

  /**
   * Usable directly by callers holding a presenter. The module method returns its argument, so a
   * null passed in fails here.
   */
  public static PromoImageHolderContract.Presenter proxyProvidesPresenter(
      PromoImageHolderModule instance, PromoImageHolderPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
