/*
 * Supplies CollectionBarContract.Presenter by obtaining a CollectionBarPresenter from an injected
 * Provider and passing it through CollectionHolderModule.presenter, which returns it unchanged as
 * the interface type.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.CollectionBarContract;
import com.lorvatro.companion.mvp.CollectionBarPresenter;

import javax.inject.Provider;

public final class CollectionHolderModule_PresenterFactory implements Factory<CollectionBarContract.Presenter> {
  private final CollectionHolderModule module;

  private final Provider<CollectionBarPresenter> presenterProvider;

  public CollectionHolderModule_PresenterFactory(CollectionHolderModule module,
      Provider<CollectionBarPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CollectionBarContract.Presenter get() {
    // No caching happens here; each call asks presenterProvider again, so whether fragments share
    // a presenter depends solely on what that provider returns.
    return proxyPresenter(module, presenterProvider.get());
  }

  public static CollectionHolderModule_PresenterFactory create(CollectionHolderModule module,
      Provider<CollectionBarPresenter> presenterProvider) {
    return new CollectionHolderModule_PresenterFactory(module, presenterProvider);
  }

  public static CollectionBarContract.Presenter proxyPresenter(CollectionHolderModule instance,
      CollectionBarPresenter presenter) {
    // A null presenter fails fast with NullPointerException and this message instead of reaching a
    // view.
    return Preconditions.checkNotNull(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
