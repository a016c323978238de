/*
 * Dagger factory for ProfileViewPresenter: each get call builds a new presenter from the
 * login-manager, ResourceUtils and analytics providers.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class ProfileViewPresenter_Factory implements Factory<ProfileViewPresenter> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProfileViewPresenter_Factory(
      Provider<LoginManager> loginManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<Analytics> analyticsProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProfileViewPresenter get() {
    // Arguments are passed in the constructor's order (login manager, ResourceUtils, analytics);
    // if that constructor changes, this call must be changed to match.
    return new ProfileViewPresenter(
        loginManagerProvider.get(), resourceUtilsProvider.get(), analyticsProvider.get());
  }

  public static ProfileViewPresenter_Factory create(
      Provider<LoginManager> loginManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProfileViewPresenter_Factory(
        loginManagerProvider, resourceUtilsProvider, analyticsProvider);
  }
}
