/*
 * Remembers in the injected SharedPreferences whether the rate-the-app popup has been shown,
 * storing the string "true" once it is set.
 */
package com.lorvatro.companion.preferences;

import android.content.SharedPreferences;

public class AppRatingPreferences {

  private static final String SHOWED_RATE_POPUP_KEY = "showedratepopup";
  private SharedPreferences sharedPreferences;

  public AppRatingPreferences(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public boolean hasShowedRatePopup() {
    // Boolean.parseBoolean yields true only for "true" in any case, so the empty default reads as
    // not shown.
    String preference = sharedPreferences.getString(SHOWED_RATE_POPUP_KEY, "");
    try {
      return Boolean.parseBoolean(preference);
    } catch (Exception e) {
      return false;
    }
  }

  public void setShowedRatePopup() {
    sharedPreferences.edit().putString(SHOWED_RATE_POPUP_KEY, Boolean.toString(true)).apply();
  }
}
