/*
 * Dagger Factory that creates a new UserPlaylistHolderPresenter on each get() from four providers:
 * playlist manager, resource utils, login manager and analytics. The providers are stored
 * unresolved and queried only in get(), so each presenter receives whatever instances they hand
 * out at that time.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class UserPlaylistHolderPresenter_Factory implements Factory<UserPlaylistHolderPresenter> {
  private final Provider<UserPlaylistManager> userPlaylistManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public UserPlaylistHolderPresenter_Factory(
      Provider<UserPlaylistManager> userPlaylistManagerProvider, Provider<ResourceUtils> resourceUtilsProvider, Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {  
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static convenience equivalent to the constructor, with the same provider order.
   */
  public static UserPlaylistHolderPresenter_Factory create(Provider<UserPlaylistManager> userPlaylistManagerProvider, Provider<ResourceUtils> resourceUtilsProvider, Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {
    return new UserPlaylistHolderPresenter_Factory(userPlaylistManagerProvider, resourceUtilsProvider, loginManagerProvider, analyticsProvider);
  }

  @Override
  public UserPlaylistHolderPresenter get() {
    // Arguments follow the presenter constructor's order; each call yields a distinct presenter.
    return new UserPlaylistHolderPresenter(
        userPlaylistManagerProvider.get(), resourceUtilsProvider.get(), loginManagerProvider.get(), analyticsProvider.get());
  }
}
