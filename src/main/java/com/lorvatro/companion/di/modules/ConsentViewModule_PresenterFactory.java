/*
 * Supplies ConsentViewContract.Presenter by pulling a ConsentViewPresenter from an injected
 * Provider and routing it through ConsentViewModule.presenter, which returns the same object typed
 * as the interface.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.ConsentViewContract;
import com.lorvatro.companion.mvp.ConsentViewPresenter;

import javax.inject.Provider;

public final class ConsentViewModule_PresenterFactory implements Factory<ConsentViewContract.Presenter> {
  private final ConsentViewModule module;

  private final Provider<ConsentViewPresenter> presenterProvider;

  public ConsentViewModule_PresenterFactory(ConsentViewModule module,
      Provider<ConsentViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConsentViewContract.Presenter get() {
    // Every call goes back to presenterProvider and the module method; this class keeps no
    // presenter instance of its own.
    return proxyPresenter(module, presenterProvider.get());
  }

  public static ConsentViewModule_PresenterFactory create(ConsentViewModule module,
      Provider<ConsentViewPresenter> presenterProvider) {
    return new ConsentViewModule_PresenterFactory(module, presenterProvider);
  }

  public static ConsentViewContract.Presenter proxyPresenter(ConsentViewModule instance,
      ConsentViewPresenter presenter) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
