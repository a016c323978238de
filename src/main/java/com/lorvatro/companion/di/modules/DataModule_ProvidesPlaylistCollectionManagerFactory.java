/*
 * Supplies CollectionManager by taking a CollectionManagerImpl from the field named
 * playlistManagerProvider and passing it to DataModule.providesPlaylistCollectionManager, which
 * returns it unchanged as the interface.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.manager.CollectionManagerImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesPlaylistCollectionManagerFactory implements Factory<CollectionManager> {
  private final DataModule module;

  private final Provider<CollectionManagerImpl> playlistManagerProvider;

  public DataModule_ProvidesPlaylistCollectionManagerFactory(DataModule module,
      Provider<CollectionManagerImpl> playlistManagerProvider) {
    this.module = module;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public CollectionManager get() {
    // playlistManagerProvider yields a CollectionManagerImpl, fetched anew on each call. This
    // factory keeps no instance of its own, so whether callers share one manager depends on that
    // provider.
    return proxyProvidesPlaylistCollectionManager(module, playlistManagerProvider.get());
  }

  public static DataModule_ProvidesPlaylistCollectionManagerFactory create(DataModule module,
      Provider<CollectionManagerImpl> playlistManagerProvider) {
    return new DataModule_ProvidesPlaylistCollectionManagerFactory(module, playlistManagerProvider);
  }

  public static CollectionManager proxyProvidesPlaylistCollectionManager(DataModule instance,
      CollectionManagerImpl collectionTracker) {
    // A null manager fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesPlaylistCollectionManager(collectionTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
