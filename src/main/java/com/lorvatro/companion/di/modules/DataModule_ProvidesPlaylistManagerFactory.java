/*
 * Supplies JWPlaylistManager by obtaining a JWPlaylistManagerImpl from an injected Provider and
 * passing it to DataModule.providesPlaylistManager, which returns the same object as the interface
 * type.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.manager.JWPlaylistManager;
import com.lorvatro.companion.manager.JWPlaylistManagerImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesPlaylistManagerFactory implements Factory<JWPlaylistManager> {
  private final DataModule module;

  private final Provider<JWPlaylistManagerImpl> playlistManagerProvider;

  public DataModule_ProvidesPlaylistManagerFactory(DataModule module,
      Provider<JWPlaylistManagerImpl> playlistManagerProvider) {
    this.module = module;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public JWPlaylistManager get() {
    // Both the provider lookup and the module call repeat on every get(), so one shared playlist
    // manager depends on playlistManagerProvider, not on this class.
    return proxyProvidesPlaylistManager(module, playlistManagerProvider.get());
  }

  public static DataModule_ProvidesPlaylistManagerFactory create(DataModule module,
      Provider<JWPlaylistManagerImpl> playlistManagerProvider) {
    return new DataModule_ProvidesPlaylistManagerFactory(module, playlistManagerProvider);
  }

  public static JWPlaylistManager proxyProvidesPlaylistManager(DataModule instance,
      JWPlaylistManagerImpl playlistCollectionManager) {
    // Null results raise NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPlaylistManager(playlistCollectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
