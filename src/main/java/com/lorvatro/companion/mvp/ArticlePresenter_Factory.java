/*
 * Builds ArticlePresenter instances for Dagger from three providers: the media service, analytics
 * and a Scheduler. The providers are only stored at construction and are queried inside get(), so
 * each presenter receives whatever they return at that moment.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.network.service.LorvatroMediaService;

import rx.Scheduler;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<LorvatroMediaService> lorvatroMediaServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Scheduler> mainProvider;

  public ArticlePresenter_Factory(
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> mainProvider) {
    this.lorvatroMediaServiceProvider = lorvatroMediaServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainProvider = mainProvider;
  }

  /**
   * Static alternative to the constructor that wraps the same three providers.
   */
  public static ArticlePresenter_Factory create(
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> mainProvider) {
    return new ArticlePresenter_Factory(
        lorvatroMediaServiceProvider, analyticsProvider, mainProvider);
  }

  @Override
  public ArticlePresenter get() {
    // A new presenter is created on every call; nothing is cached here.
    return new ArticlePresenter(
        lorvatroMediaServiceProvider.get(), analyticsProvider.get(), mainProvider.get());
  }
}
