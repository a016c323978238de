/*
 * Supplies RelatedActivityContract.Presenter to Dagger. get() fetches a RelatedActivityPresenter
 * from presenterProvider and forwards it to the static proxyPresenter. That method calls
 * RelatedActivityModule.presenter and raises NullPointerException if the result is null.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.RelatedActivityContract;
import com.lorvatro.companion.mvp.RelatedActivityPresenter;

import javax.inject.Provider;

public final class RelatedActivityModule_PresenterFactory
    implements Factory<RelatedActivityContract.Presenter> {
  private final RelatedActivityModule module;

  private final Provider<RelatedActivityPresenter> presenterProvider;

  public RelatedActivityModule_PresenterFactory(
      RelatedActivityModule module, Provider<RelatedActivityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RelatedActivityContract.Presenter get() {
    // Each get() asks the provider anew, and this class caches nothing itself.
    return proxyPresenter(module, presenterProvider.get());
  }

  public static RelatedActivityModule_PresenterFactory create(
      RelatedActivityModule module, Provider<RelatedActivityPresenter> presenterProvider) {
    return new RelatedActivityModule_PresenterFactory(module, presenterProvider);
  }

  /**
   * The single place that holds the null check, used by get() and by callers with a presenter
   * already in hand.
   */
  public static RelatedActivityContract.Presenter proxyPresenter(
      RelatedActivityModule instance, RelatedActivityPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
