/*
 * Implements Dagger's Factory for PlaylistViewPresenter. It holds one Provider for each of the six
 * constructor dependencies and creates a new presenter on every get() call, asking each provider
 * at that moment. The static create method only forwards its providers to the constructor.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.JWPlaylistManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.util.ResourceUtils;

import rx.Scheduler;

import javax.inject.Provider;

public final class PlaylistViewPresenter_Factory implements Factory<PlaylistViewPresenter> {
  private final Provider<JWPlaylistManager> jWPlaylistManagerProvider;

  private final Provider<LorvatroMediaService> lorvatroMediaServiceProvider;

  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  /**
   * Supplies the Scheduler that the presenter uses for observeOn before it updates the view.
   */
  private final Provider<Scheduler> mainProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<Analytics> analyticsProvider;

  public PlaylistViewPresenter_Factory(
      Provider<JWPlaylistManager> jWPlaylistManagerProvider,
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<Scheduler> mainProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<Analytics> analyticsProvider) {
    this.jWPlaylistManagerProvider = jWPlaylistManagerProvider;
    this.lorvatroMediaServiceProvider = lorvatroMediaServiceProvider;
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.mainProvider = mainProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The argument order must match the presenter constructor: playlist manager, media service, user
   * playlist manager, scheduler, resource utils, analytics. Swapping the two managers, for
   * example, would no longer compile, since their types differ.
   */
  @Override
  public PlaylistViewPresenter get() {
    return new PlaylistViewPresenter(
        jWPlaylistManagerProvider.get(),
        lorvatroMediaServiceProvider.get(),
        userPlaylistManagerProvider.get(),
        mainProvider.get(),
        resourceUtilsProvider.get(),
        analyticsProvider.get());
  }

  /**
   * A static shortcut with the same parameter order as the constructor.
   */
  public static PlaylistViewPresenter_Factory create(
      Provider<JWPlaylistManager> jWPlaylistManagerProvider,
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<Scheduler> mainProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<Analytics> analyticsProvider) {
    return new PlaylistViewPresenter_Factory(
        jWPlaylistManagerProvider,
        lorvatroMediaServiceProvider,
        userPlaylistManagerProvider,
        mainProvider,
        resourceUtilsProvider,
        analyticsProvider);
  }
}
