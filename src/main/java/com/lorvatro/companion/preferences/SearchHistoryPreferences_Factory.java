/*
 * Dagger factory producing a SearchHistoryPreferences from the SharedPreferences its provider
 * returns.
 */
package com.lorvatro.companion.preferences;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SearchHistoryPreferences_Factory implements Factory<SearchHistoryPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SearchHistoryPreferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The factory creates a fresh instance on every get(), so keeping one shared history object
   * relies on the scope applied where the factory is used.
   */
  @Override
  public SearchHistoryPreferences get() {
    return new SearchHistoryPreferences(sharedPreferencesProvider.get());
  }

  public static SearchHistoryPreferences_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SearchHistoryPreferences_Factory(sharedPreferencesProvider);
  }
}
