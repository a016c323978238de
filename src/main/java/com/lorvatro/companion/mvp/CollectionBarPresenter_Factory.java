/*
 * Builds CollectionBarPresenter instances for Dagger from providers of analytics, the user
 * playlist manager and resource utilities. The providers are only stored here and are queried
 * inside get(), so each presenter is built from what they return at that call.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class CollectionBarPresenter_Factory implements Factory<CollectionBarPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public CollectionBarPresenter_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Static alternative to the constructor that wraps the same three providers.
   */
  public static CollectionBarPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new CollectionBarPresenter_Factory(
        analyticsProvider, userPlaylistManagerProvider, resourceUtilsProvider);
  }

  @Override
  public CollectionBarPresenter get() {
    // Every call creates a new presenter, so each caller gets its own selection state and relay
    // subscription.
    return new CollectionBarPresenter(
        analyticsProvider.get(), userPlaylistManagerProvider.get(), resourceUtilsProvider.get());
  }
}
