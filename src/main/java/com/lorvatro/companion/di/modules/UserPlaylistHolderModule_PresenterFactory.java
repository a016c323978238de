/*
 * Dagger factory for UserPlaylistHolderContract.Presenter. Each get reads a
 * UserPlaylistHolderPresenter from presenterProvider and hands it to
 * UserPlaylistHolderModule.presenter, whose result must not be null. create builds the factory
 * from the same two inputs, while proxyPresenter skips the provider and uses a presenter the
 * caller already has.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.UserPlaylistHolderContract;
import com.lorvatro.companion.mvp.UserPlaylistHolderPresenter;

import javax.inject.Provider;

public final class UserPlaylistHolderModule_PresenterFactory
    implements Factory<UserPlaylistHolderContract.Presenter> {
  private final UserPlaylistHolderModule module;
  private final Provider<UserPlaylistHolderPresenter> presenterProvider;

  public UserPlaylistHolderModule_PresenterFactory(
      UserPlaylistHolderModule module,
      Provider<UserPlaylistHolderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserPlaylistHolderContract.Presenter get() {
    // Because module.presenter can be overridden, a subclass that returns null would trip this
    // check and throw NullPointerException.
    return Preconditions.checkNotNull(
        module.presenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserPlaylistHolderModule_PresenterFactory create(
      UserPlaylistHolderModule module, Provider<UserPlaylistHolderPresenter> presenterProvider) {
    return new UserPlaylistHolderModule_PresenterFactory(module, presenterProvider);
  }

  public static UserPlaylistHolderContract.Presenter proxyPresenter(
      UserPlaylistHolderModule instance, UserPlaylistHolderPresenter presenter) {
    // Same null check, applied to a presenter the caller supplies.
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
