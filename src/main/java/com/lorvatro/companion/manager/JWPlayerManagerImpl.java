/*
 * Keeps player settings in SharedPreferences: a mute flag under VOLUME_KEY and an advertising
 * response body under ADVERTISING_KEY. loadAdvertising fetches the body through JWPlaylistManager
 * and stores it as a string, or removes the stored value when given no URL. getAdvertising then
 * reads it back and returns null until a load has succeeded.
 */
package com.lorvatro.companion.manager;

import static com.lorvatro.companion.manager.JWPlayerManagerImplKt.ADVERTISING_KEY;
import static com.lorvatro.companion.manager.JWPlayerManagerImplKt.VOLUME_KEY;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import rx.functions.Action1;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JWPlayerManagerImpl implements JWPlayerManager {

  private final Gson gson;
  private final JWPlaylistManager playlistManager;
  private final SharedPreferences preferences;

  public JWPlayerManagerImpl(SharedPreferences preferences, JWPlaylistManager playlistManager) {
    Intrinsics.checkParameterIsNotNull(preferences, "preferences");
    Intrinsics.checkParameterIsNotNull(playlistManager, "playlistManager");

    this.preferences = preferences;
    this.playlistManager = playlistManager;

    this.gson = new Gson();
  }

  @Override
  public String getAdvertising() {
    return preferences.getString(ADVERTISING_KEY, null);
  }

  public final Gson getGson() {
    return gson;
  }

  @Override
  public boolean hasVolumeMutedValue() {
    return preferences.contains(VOLUME_KEY);
  }

  @Override
  public boolean isVolumeMuted() {
    // Defaults to true, so before any setVolumeMuted call the player is treated as muted;
    // hasVolumeMutedValue tells this default apart from a stored value.
    return preferences.getBoolean(VOLUME_KEY, true);
  }

  @Override
  public void loadAdvertising(String url) {
    // Null and empty URLs both take the else branch and clear the stored advertising.
    if (url != null && url.length() > 0) {
      // The stored value changes only when the response arrives, so getAdvertising may still
      // return the old body right after this call.
      playlistManager.getAdvertising(url).subscribe(new Action1<ResponseBody>() {

        @Override
        public final void call(ResponseBody it) {
          try {
            if (it != null) {
              // string() reads the whole body; an IOException there goes to the error action below
              // and nothing is stored.
              preferences.edit().putString(ADVERTISING_KEY, it.string()).apply();
            }
          } catch (IOException e) {
            // Rethrown unchecked so it reaches the error action
            throw this.<RuntimeException>rethrow(e);
          }

        }

        // The unchecked cast to T lets a checked exception be thrown without a throws clause; the
        // return type only lets callers write throw in front of the call.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }, new Action1<Throwable>() {

        @Override
        public final void call(Throwable it) {
          Timber.e(it, "Error retrieving JW Advertising");
        }
      });

    } else {
      preferences.edit().remove(ADVERTISING_KEY).apply();
    }
  }

  @Override
  public void resetVolumeMuted() {
    preferences.edit().remove(VOLUME_KEY).apply();
  }

  @Override
  public void setVolumeMuted(boolean isMuted) {
    preferences.edit().putBoolean(VOLUME_KEY, isMuted).apply();
  }
}
