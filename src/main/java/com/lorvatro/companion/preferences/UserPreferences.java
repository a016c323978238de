/*
 * Stores and reads a user id string in the injected SharedPreferences, returning null when none is
 * saved.
 */
package com.lorvatro.companion.preferences;

import android.content.SharedPreferences;

public class UserPreferences {
  private static final String USER_ID = "user_id";

  private SharedPreferences sharedPreferences;

  public UserPreferences(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Clears every key in this SharedPreferences, not just the user id, and apply writes the change
   * in the background.
   */
  public void clearUserId() {
    sharedPreferences.edit().clear().apply();
  }

  public String getUserId() {
    return sharedPreferences.getString(USER_ID, null);
  }

  public void saveUserId(String userId) {
    sharedPreferences.edit().putString(USER_ID, userId).apply();
  }

}
