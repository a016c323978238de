/*
 * A Dagger members injector for SplashActivity. It gets one Analytics instance from its provider
 * and assigns it to the activity's package-visible analytics field.
 */
package com.lorvatro.companion.ui.activities;

import dagger.MembersInjector;

import com.lorvatro.companion.analytics.Analytics;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final javax.inject.Provider<Analytics> analyticsProvider;

  public SplashActivity_MembersInjector(javax.inject.Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SplashActivity> create(javax.inject.Provider<Analytics> analyticsProvider) {
    return new SplashActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is asked once per injection, when onCreate calls inject on the app component.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
