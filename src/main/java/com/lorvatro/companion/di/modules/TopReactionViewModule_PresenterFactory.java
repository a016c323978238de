/*
 * Dagger factory that turns a TopReactionViewPresenter from presenterProvider into the contract
 * Presenter by passing it through TopReactionViewModule.presenter. Each get pulls a fresh value
 * from the provider, so whether the presenter is reused depends on what that provider returns. The
 * module itself only hands the value back.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.TopReactionViewContract;
import com.lorvatro.companion.mvp.TopReactionViewPresenter;

import javax.inject.Provider;

public final class TopReactionViewModule_PresenterFactory
    implements Factory<TopReactionViewContract.Presenter> {
  private final TopReactionViewModule module;
  private final Provider<TopReactionViewPresenter> presenterProvider;

  public TopReactionViewModule_PresenterFactory(
      TopReactionViewModule module, Provider<TopReactionViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TopReactionViewContract.Presenter get() {
    // The provider is read before the module call, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.presenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TopReactionViewModule_PresenterFactory create(
      TopReactionViewModule module, Provider<TopReactionViewPresenter> presenterProvider) {
    return new TopReactionViewModule_PresenterFactory(module, presenterProvider);
  }

  /**
   * Static route for a caller that holds both the module and a presenter, with the same null
   * check.
   */
  public static TopReactionViewContract.Presenter proxyPresenter(
      TopReactionViewModule instance, TopReactionViewPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
