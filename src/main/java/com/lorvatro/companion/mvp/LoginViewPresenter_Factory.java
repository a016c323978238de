/*
 * Builds LoginViewPresenter instances for Dagger from a LoginManager provider and an Analytics
 * provider. Both are queried only inside get(), so each presenter gets their values at that call.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;

import javax.inject.Provider;

public final class LoginViewPresenter_Factory implements Factory<LoginViewPresenter> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoginViewPresenter_Factory(
      Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static LoginViewPresenter_Factory create(
      Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {
    // Static alternative to the constructor that wraps the same two providers.
    return new LoginViewPresenter_Factory(loginManagerProvider, analyticsProvider);
  }

  @Override
  public LoginViewPresenter get() {
    // Every call creates a new presenter with its own subscription holder.
    return new LoginViewPresenter(loginManagerProvider.get(), analyticsProvider.get());
  }
}
