/*
 * Dagger Factory that produces a new TopReactionViewPresenter on every get(), built from
 * MetaDataManager, LoginManager and Analytics providers. It receives them through the constructor
 * or the static create method. The providers are kept as they are and resolved only when get()
 * runs, in the order the presenter constructor expects.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.MetaDataManager;

import javax.inject.Provider;

public final class TopReactionViewPresenter_Factory implements Factory<TopReactionViewPresenter> {
  private final Provider<MetaDataManager> metaDataManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public TopReactionViewPresenter_Factory(
      Provider<MetaDataManager> metaDataManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {  
    this.metaDataManagerProvider = metaDataManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same three providers.
   */
  public static TopReactionViewPresenter_Factory create(Provider<MetaDataManager> metaDataManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<Analytics> analyticsProvider) {
    return new TopReactionViewPresenter_Factory(metaDataManagerProvider, loginManagerProvider, analyticsProvider);
  }

  @Override
  public TopReactionViewPresenter get() {
    // Each call resolves all three providers and constructs a fresh presenter; nothing is cached.
    return new TopReactionViewPresenter(
        metaDataManagerProvider.get(), loginManagerProvider.get(), analyticsProvider.get());
  }
}
