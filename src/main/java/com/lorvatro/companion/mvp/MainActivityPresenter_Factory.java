/*
 * Builds MainActivityPresenter by calling its constructor with six dependencies, analytics,
 * collections, login, user playlists, the JW player manager and resource strings, each resolved
 * from its provider on every get(). create() and the constructor only keep the providers, so
 * nothing is built until get() is called, and each call yields a new presenter that the factory
 * does not retain.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.manager.JWPlayerManager;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CollectionManager> collectionManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  private final Provider<JWPlayerManager> playerManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public MainActivityPresenter_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<JWPlayerManager> playerManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // Storing providers rather than values means the presenter's dependencies are only created
    // when the presenter itself is.
    this.analyticsProvider = analyticsProvider;
    this.collectionManagerProvider = collectionManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // The argument order mirrors the presenter's constructor; all six types differ, so a
    // reordering would fail to compile rather than mix dependencies.
    return new MainActivityPresenter(
        analyticsProvider.get(),
        collectionManagerProvider.get(),
        loginManagerProvider.get(),
        userPlaylistManagerProvider.get(),
        playerManagerProvider.get(),
        resourceUtilsProvider.get());
  }

  public static MainActivityPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<JWPlayerManager> playerManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new MainActivityPresenter_Factory(
        analyticsProvider,
        collectionManagerProvider,
        loginManagerProvider,
        userPlaylistManagerProvider,
        playerManagerProvider,
        resourceUtilsProvider);
  }
}
