/*
 * Records in the injected SharedPreferences whether the user has been asked for location
 * permission, as the string "true" once set; a missing value reads as not asked.
 */
package com.lorvatro.companion.preferences;

import android.content.SharedPreferences;

public class LocationPermissionPreference {

  private static final String ASKED_FOR_LOCATION_PERMISSIONS_KEY = "askedforlocationpermissions";
  private SharedPreferences sharedPreferences;

  public LocationPermissionPreference(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public boolean hasUserBeenAskForLocationPermission() {
    String preference = sharedPreferences.getString(ASKED_FOR_LOCATION_PERMISSIONS_KEY, "");
    try {
      return Boolean.parseBoolean(preference);
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Nothing here resets the flag, so it stays set until the preferences are cleared.
   */
  public void setHasUserBeenAskForLocationPermission() {
    sharedPreferences.edit().putString(ASKED_FOR_LOCATION_PERMISSIONS_KEY, Boolean.toString(true)).apply();
  }
}
