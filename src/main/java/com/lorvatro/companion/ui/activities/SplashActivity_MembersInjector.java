package com.lorvatro.companion.ui.activities;

import a.a_2;

import com.lorvatro.companion.analytics.Analytics;

public final class SplashActivity_MembersInjector implements a_2<SplashActivity> {
  private final javax.a.a_2<Analytics> analyticsProvider;

  public SplashActivity_MembersInjector(javax.a.a_2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static a_2<SplashActivity> create(javax.a.a_2<Analytics> analyticsProvider) {
    return new SplashActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
