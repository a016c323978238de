package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.lorvatro.companion.analytics.Analytics;
import com.squareup.picasso.t;

public final class ArticleHolder_MembersInjector implements a_2<ArticleHolder> {
  private final javax.a.a_2<t> picassoProvider;

  private final javax.a.a_2<Analytics> analyticsProvider;

  public ArticleHolder_MembersInjector(
      javax.a.a_2<t> picassoProvider, javax.a.a_2<Analytics> analyticsProvider) {
    this.picassoProvider = picassoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static a_2<ArticleHolder> create(
      javax.a.a_2<t> picassoProvider, javax.a.a_2<Analytics> analyticsProvider) {
    return new ArticleHolder_MembersInjector(picassoProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ArticleHolder instance) {
    injectPicasso(instance, picassoProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPicasso(ArticleHolder instance, t picasso) {
    instance.picasso = picasso;
  }

  public static void injectAnalytics(
      ArticleHolder instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
