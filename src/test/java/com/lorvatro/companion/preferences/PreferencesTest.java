/*
 * Checks that the app's preference helpers store flags, a session counter and the user id in
 * SharedPreferences and read them back, and that the getters give defaults before anything is
 * written. Robolectric's per-test environment gives each test empty preferences, so the "before"
 * assertions hold regardless of test order.
 */
package com.lorvatro.companion.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * The default preferences file, written to directly in one test and handed to the generated
   * factories in another.
   */
  private final SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);

  @Test
  public void introVideoIsShownOnceAndPushFlagsPersist() {
    assertFalse(LorvatroPreferences.hasShowedIntroVideo(context));
    LorvatroPreferences.setShowedIntroVideo(context);
    assertTrue(LorvatroPreferences.hasShowedIntroVideo(context));

    LorvatroPreferences preferences = new LorvatroPreferences();
    // Defaults before any write: push enabled, and session 0 for the last time the push dialog was
    // shown.
    assertTrue(preferences.isPushEnabled(context));
    assertEquals(0, preferences.getPushDialogLastShownSession(context));
    preferences.setPushEnabled(context, false);
    preferences.setPushDialogLastShownSession(context, 7);
    assertFalse(preferences.isPushEnabled(context));
    assertEquals(7, preferences.getPushDialogLastShownSession(context));
  }

  @Test
  public void unreadableStoredValuesFallBackToDefaults() {
    // Stores text that cannot be read as a number under the key that LorvatroPreferences reads;
    // the getter is expected to fall back to 0 rather than fail.
    defaults.edit().putString("PUSH_LAST_SHOWN_SESSION", "x").commit();
    assertEquals(0, new LorvatroPreferences().getPushDialogLastShownSession(context));
  }

  @Test
  public void ratePopupAndLocationQuestionAreRemembered() {
    // The generated Dagger factories are fed a provider that returns the default preferences, as
    // the injected graph would, and get() builds each helper.
    AppRatingPreferences rating = AppRatingPreferences_Factory.create(() -> defaults).get();
    LocationPermissionPreference location = LocationPermissionPreference_Factory.create(() -> defaults).get();
    assertFalse(rating.hasShowedRatePopup());
    assertFalse(location.hasUserBeenAskForLocationPermission());
    rating.setShowedRatePopup();
    location.setHasUserBeenAskForLocationPermission();
    assertTrue(rating.hasShowedRatePopup());
    assertTrue(location.hasUserBeenAskForLocationPermission());
  }

  @Test
  public void userIdIsStoredAndCleared() {
    // UserPreferences works on its own named file. getUserId gives null both before a save and
    // after clearUserId.
    UserPreferences user = new UserPreferences(context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE));
    assertNull(user.getUserId());
    user.saveUserId("u-42");
    assertEquals("u-42", user.getUserId());
    user.clearUserId();
    assertNull(user.getUserId());
  }
}
