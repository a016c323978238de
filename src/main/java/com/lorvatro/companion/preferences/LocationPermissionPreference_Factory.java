/*
 * Dagger factory that creates a LocationPermissionPreference around the SharedPreferences its
 * provider supplies.
 */
package com.lorvatro.companion.preferences;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LocationPermissionPreference_Factory implements Factory<LocationPermissionPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocationPermissionPreference_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each get() calls the provider and wraps the result in a new instance, so repeated calls never
   * share one object through this factory alone.
   */
  @Override
  public LocationPermissionPreference get() {
    return new LocationPermissionPreference(sharedPreferencesProvider.get());
  }

  public static LocationPermissionPreference_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocationPermissionPreference_Factory(sharedPreferencesProvider);
  }
}
