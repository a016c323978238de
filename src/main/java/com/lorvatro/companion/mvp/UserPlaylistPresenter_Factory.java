/*
 * Builds UserPlaylistPresenter instances for Dagger, holding a provider for the playlist manager
 * rather than the manager itself.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.manager.UserPlaylistManager;

import javax.inject.Provider;

public final class UserPlaylistPresenter_Factory implements Factory<UserPlaylistPresenter> {
  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  public UserPlaylistPresenter_Factory(
      Provider<UserPlaylistManager> userPlaylistManagerProvider) {
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
  }

  @Override
  public UserPlaylistPresenter get() {
    // Resolves the provider on each call, so each get returns a new presenter.
    return new UserPlaylistPresenter(userPlaylistManagerProvider.get());
  }

  /**
   * Static entry point, equal to calling the constructor.
   */
  public static UserPlaylistPresenter_Factory create(
      Provider<UserPlaylistManager> userPlaylistManagerProvider) {
    return new UserPlaylistPresenter_Factory(userPlaylistManagerProvider);
  }
}
