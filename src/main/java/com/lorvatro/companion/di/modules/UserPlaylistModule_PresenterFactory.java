/*
 * Dagger factory producing UserPlaylistContract.Presenter. Each get asks presenterProvider for a
 * UserPlaylistPresenter, passes it through UserPlaylistModule.presenter and refuses a null result.
 * The factory keeps no cached value of its own, so any reuse under ActivityScope has to come from
 * what wraps or feeds it.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.UserPlaylistContract;
import com.lorvatro.companion.mvp.UserPlaylistPresenter;

import javax.inject.Provider;

public final class UserPlaylistModule_PresenterFactory
    implements Factory<UserPlaylistContract.Presenter> {
  private final UserPlaylistModule module;
  private final Provider<UserPlaylistPresenter> presenterProvider;

  public UserPlaylistModule_PresenterFactory(
      UserPlaylistModule module, Provider<UserPlaylistPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserPlaylistContract.Presenter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.presenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserPlaylistModule_PresenterFactory create(
      UserPlaylistModule module, Provider<UserPlaylistPresenter> presenterProvider) {
    return new UserPlaylistModule_PresenterFactory(module, presenterProvider);
  }

  /**
   * Static route for callers holding both the module and a presenter; it applies the same null
   * check.
   */
  public static UserPlaylistContract.Presenter proxyPresenter(
      UserPlaylistModule instance, UserPlaylistPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
