/*
 * Implements Dagger's Factory for PlaylistHeaderPresenter. It stores one Provider for each of the
 * presenter's four dependencies, and each get() call builds a new presenter from freshly provided
 * values.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class PlaylistHeaderPresenter_Factory implements Factory<PlaylistHeaderPresenter> {
  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<Analytics> analyticsProvider;

  public PlaylistHeaderPresenter_Factory(
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Builds a new presenter on every call, asking each provider at that moment. The argument order
   * matches the constructor: playlist manager, login manager, resource utils, analytics.
   */
  @Override
  public PlaylistHeaderPresenter get() {
    return new PlaylistHeaderPresenter(
        userPlaylistManagerProvider.get(),
        loginManagerProvider.get(),
        resourceUtilsProvider.get(),
        analyticsProvider.get());
  }

  /**
   * A static shortcut that only forwards the four providers to the constructor.
   */
  public static PlaylistHeaderPresenter_Factory create(
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<Analytics> analyticsProvider) {
    return new PlaylistHeaderPresenter_Factory(
        userPlaylistManagerProvider,
        loginManagerProvider,
        resourceUtilsProvider,
        analyticsProvider);
  }
}
