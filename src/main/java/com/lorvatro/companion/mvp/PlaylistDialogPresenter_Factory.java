/*
 * Dagger factory for PlaylistDialogPresenter: each get call builds a new presenter from the
 * current values of the playlist-manager and analytics providers.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.UserPlaylistManager;

import javax.inject.Provider;

public final class PlaylistDialogPresenter_Factory implements Factory<PlaylistDialogPresenter> {
  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public PlaylistDialogPresenter_Factory(
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlaylistDialogPresenter get() {
    // No presenter is cached here, so every get returns a different instance; any reuse of the
    // manager or analytics object comes from the providers' own scoping.
    return new PlaylistDialogPresenter(userPlaylistManagerProvider.get(), analyticsProvider.get());
  }

  public static PlaylistDialogPresenter_Factory create(
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new PlaylistDialogPresenter_Factory(userPlaylistManagerProvider, analyticsProvider);
  }
}
