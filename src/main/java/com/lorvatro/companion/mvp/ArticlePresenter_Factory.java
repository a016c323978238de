package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.network.service.LorvatroMediaService;

import e.h_2;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<LorvatroMediaService> lorvatroMediaServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<h_2> mainProvider;

  public ArticlePresenter_Factory(
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<h_2> mainProvider) {
    this.lorvatroMediaServiceProvider = lorvatroMediaServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainProvider = mainProvider;
  }

  public static ArticlePresenter_Factory create(
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<h_2> mainProvider) {
    return new ArticlePresenter_Factory(
        lorvatroMediaServiceProvider, analyticsProvider, mainProvider);
  }

  @Override
  public ArticlePresenter get() {
    return new ArticlePresenter(
        lorvatroMediaServiceProvider.get(), analyticsProvider.get(), mainProvider.get());
  }
}
