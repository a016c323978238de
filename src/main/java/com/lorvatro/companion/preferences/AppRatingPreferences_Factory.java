/*
 * Dagger factory that builds an AppRatingPreferences from a SharedPreferences obtained through its
 * provider.
 */
package com.lorvatro.companion.preferences;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AppRatingPreferences_Factory implements Factory<AppRatingPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppRatingPreferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each get() builds a new instance and asks the provider again, so any reuse of a single
   * instance is left to whatever holds this factory.
   */
  @Override
  public AppRatingPreferences get() {
    return new AppRatingPreferences(sharedPreferencesProvider.get());
  }

  public static AppRatingPreferences_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppRatingPreferences_Factory(sharedPreferencesProvider);
  }
}
