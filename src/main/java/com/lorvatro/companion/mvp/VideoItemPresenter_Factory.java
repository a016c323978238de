/*
 * Creates VideoItemPresenter instances for Dagger from eight providers, one per constructor
 * dependency. The providers are stored at construction and resolved only inside get, and each get
 * call returns a new presenter built from whatever the providers supply at that moment.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.JWPlayerManager;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.util.JWImageUtils;
import com.lorvatro.companion.util.ResourceUtils;

import rx.Scheduler;

import javax.inject.Provider;

public final class VideoItemPresenter_Factory implements Factory<VideoItemPresenter> {
  /**
   * Each provider field matches one VideoItemPresenter constructor parameter by type.
   */
  private final Provider<JWImageUtils> jwImageUtilsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  private final Provider<LorvatroMediaService> lorvatroMediaServiceProvider;

  private final Provider<JWPlayerManager> playerManagerProvider;

  /**
   * Supplies the rx Scheduler that the presenter uses to observe refreshed videos.
   */
  private final Provider<Scheduler> mainProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public VideoItemPresenter_Factory(
      Provider<JWImageUtils> jwImageUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<JWPlayerManager> playerManagerProvider,
      Provider<Scheduler> mainProvider,
      Provider<Analytics> analyticsProvider) {
    this.jwImageUtilsProvider = jwImageUtilsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.lorvatroMediaServiceProvider = lorvatroMediaServiceProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.mainProvider = mainProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Calls get on each provider every time, so whether instances are shared depends on each
   * provider's scope, not on this class.
   */
  @Override
  public VideoItemPresenter get() {
    // Arguments follow the VideoItemPresenter constructor order; every parameter has a distinct
    // type, so a mismatch fails to compile rather than wiring the wrong dependency.
    return new VideoItemPresenter(
        jwImageUtilsProvider.get(),
        resourceUtilsProvider.get(),
        loginManagerProvider.get(),
        userPlaylistManagerProvider.get(),
        lorvatroMediaServiceProvider.get(),
        playerManagerProvider.get(),
        mainProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same eight providers in the same order.
   */
  public static VideoItemPresenter_Factory create(
      Provider<JWImageUtils> jwImageUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserPlaylistManager> userPlaylistManagerProvider,
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<JWPlayerManager> playerManagerProvider,
      Provider<Scheduler> mainProvider,
      Provider<Analytics> analyticsProvider) {
    return new VideoItemPresenter_Factory(
        jwImageUtilsProvider,
        resourceUtilsProvider,
        loginManagerProvider,
        userPlaylistManagerProvider,
        lorvatroMediaServiceProvider,
        playerManagerProvider,
        mainProvider,
        analyticsProvider);
  }
}
