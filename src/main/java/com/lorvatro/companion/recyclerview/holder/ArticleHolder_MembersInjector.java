/*
 * Fills the picasso and analytics fields of an ArticleHolder, taking one instance from each
 * provider per injection. The static inject methods let a caller set a single field directly with
 * a value it already holds.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.lorvatro.companion.analytics.Analytics;
import com.squareup.picasso.Picasso;

public final class ArticleHolder_MembersInjector implements MembersInjector<ArticleHolder> {
  private final javax.inject.Provider<Picasso> picassoProvider;

  private final javax.inject.Provider<Analytics> analyticsProvider;

  public ArticleHolder_MembersInjector(
      javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<Analytics> analyticsProvider) {
    this.picassoProvider = picassoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ArticleHolder> create(
      javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<Analytics> analyticsProvider) {
    return new ArticleHolder_MembersInjector(picassoProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ArticleHolder instance) {
    // Picasso is set before analytics. The holder's fields must be visible in this package,
    // because they are assigned directly instead of through setters.
    injectPicasso(instance, picassoProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPicasso(ArticleHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAnalytics(
      ArticleHolder instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
