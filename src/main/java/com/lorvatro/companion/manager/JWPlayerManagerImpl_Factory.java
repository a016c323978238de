/*
 * Dagger factory that creates a new JWPlayerManagerImpl on every get from the current preferences
 * and playlist manager providers; create is a static shortcut to the constructor.
 */
package com.lorvatro.companion.manager;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class JWPlayerManagerImpl_Factory implements Factory<JWPlayerManagerImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<JWPlaylistManager> playlistManagerProvider;

  public JWPlayerManagerImpl_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<JWPlaylistManager> playlistManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public JWPlayerManagerImpl get() {
    // Each call builds a separate instance, and with it a separate Gson; a null from either
    // provider fails the constructor's parameter checks.
    return new JWPlayerManagerImpl(preferencesProvider.get(), playlistManagerProvider.get());
  }

  public static JWPlayerManagerImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<JWPlaylistManager> playlistManagerProvider) {
    return new JWPlayerManagerImpl_Factory(preferencesProvider, playlistManagerProvider);
  }
}
