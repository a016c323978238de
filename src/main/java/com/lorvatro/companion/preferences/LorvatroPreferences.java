/*
 * Reads and writes app flags as strings in the default SharedPreferences of the given Context: the
 * last session in which a push dialog was shown, whether push is enabled, and whether the intro
 * video was shown. Every write goes through savePreference, which commits synchronously. Every
 * read goes through getPreference, which returns null for a missing key so that each getter can
 * pick its own default.
 */
package com.lorvatro.companion.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LorvatroPreferences {
  private static final String SHOWED_INTRO_VIDEO_KEY = "showedintrovideo";
  private static final String ASKED_FOR_LOCATION_PERMISSIONS_KEY = "askedforlocationpermissions";

  private static final String PUSH_LAST_SHOWN_SESSION = "PUSH_LAST_SHOWN_SESSION";
  private static final String PUSH_ENABLED = "PUSH_ENABLED";

  private static String getPreference(Context context, String key) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    return preferences.getString(key, null);
  }

  private static void savePreference(Context context, String key, String value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString(key, value);
    editor.commit();
  }

  public int getPushDialogLastShownSession(Context context) {
    String value = getPreference(context, PUSH_LAST_SHOWN_SESSION);

    // A missing value means never shown and is reported as session 0; an unparseable value such as
    // "x" also yields 0 through the caught NumberFormatException.
    if (value == null) return 0;

    try {
      return Integer.parseInt(value);
    } catch (Exception e) {
      return 0;
    }
  }

  public boolean isPushEnabled(Context context) {
    String value = getPreference(context, PUSH_ENABLED);

    // Push counts as enabled until a value is saved; after that, any stored text other than "true"
    // in any case reads as disabled.
    if (value == null) return true;

    try {
      return Boolean.parseBoolean(value);
    } catch (Exception e) {
      return true;
    }
  }

  public void setPushDialogLastShownSession(Context context, int sessions) {
    // Stored as decimal text, so 3 is saved as "3" for getPushDialogLastShownSession to parse.
    savePreference(context, PUSH_LAST_SHOWN_SESSION, "" + sessions);
  }

  public void setPushEnabled(Context context, boolean pushEnabled) {
    savePreference(context, PUSH_ENABLED, Boolean.toString(pushEnabled));
  }

  // intro video
  public static boolean hasShowedIntroVideo(Context context) {
    String preference = getPreference(context, SHOWED_INTRO_VIDEO_KEY);
    if (preference != null) {
      try {
        return Boolean.parseBoolean(preference);
      } catch (Exception e) {
        return false;
      }
    }
    return false;
  }

  public static void setShowedIntroVideo(Context context) {
    savePreference(context, SHOWED_INTRO_VIDEO_KEY, Boolean.toString(true));
  }

}
