/*
 * Supplies app-wide preference storage and managers. SharedPreferences comes either from the
 * default preference file or from a private file named by USER_PREFS, and UserPreferences wraps an
 * injected SharedPreferences. The collection, playlist and player managers are each bound from
 * their Impl class to their interface by returning the injected object unchanged.
 */
package com.lorvatro.companion.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvatro.companion.di.scopes.ApplicationScope;
import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.manager.CollectionManagerImpl;
import com.lorvatro.companion.manager.JWPlayerManager;
import com.lorvatro.companion.manager.JWPlayerManagerImpl;
import com.lorvatro.companion.manager.JWPlaylistManager;
import com.lorvatro.companion.manager.JWPlaylistManagerImpl;
import com.lorvatro.companion.preferences.UserPreferences;

public class DataModule {

  //user prefs
  private static final String USER_PREFS = "user_prefs";


  @ApplicationScope
  protected SharedPreferences providesSharedPreferences(Context context) {
    // Opens the default preference file for the given Context, which is separate from the
    // user_prefs file opened below.
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  @ApplicationScope
  protected UserPreferences providesUserPreferences(SharedPreferences sharedPreferences) {
    return new UserPreferences(sharedPreferences);
  }

  @ApplicationScope
  protected SharedPreferences provideUserSharedPreferences(Context context) {
    // MODE_PRIVATE keeps this file readable only by this app, and the same name always maps to the
    // same preferences file.
    return context.getSharedPreferences(DataModule.USER_PREFS, Context.MODE_PRIVATE);
  }

  @ApplicationScope
  protected CollectionManager providesPlaylistCollectionManager(CollectionManagerImpl collectionTracker) {
    return collectionTracker;
  }

  @ApplicationScope
  protected JWPlaylistManager providesPlaylistManager(JWPlaylistManagerImpl playlistCollectionManager) {
    return playlistCollectionManager;
  }

  @ApplicationScope
  protected JWPlayerManager providesPlayerManager(JWPlayerManagerImpl jwPlayerManager) {
    return jwPlayerManager;
  }
}
