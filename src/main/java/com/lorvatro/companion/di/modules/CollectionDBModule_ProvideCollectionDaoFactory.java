/*
 * Supplies the CollectionDao by resolving a CollectionDatabase through an injected Provider and
 * passing it to CollectionDBModule.provideCollectionDao, which reads the DAO from that database.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.data.CollectionDao;
import com.lorvatro.companion.data.CollectionDatabase;

import javax.inject.Provider;

public final class CollectionDBModule_ProvideCollectionDaoFactory implements Factory<CollectionDao> {
  private final CollectionDBModule module;

  private final Provider<CollectionDatabase> collectionDatabaseProvider;

  public CollectionDBModule_ProvideCollectionDaoFactory(CollectionDBModule module,
      Provider<CollectionDatabase> collectionDatabaseProvider) {
    this.module = module;
    this.collectionDatabaseProvider = collectionDatabaseProvider;
  }

  @Override
  public CollectionDao get() {
    // The database is requested from the provider on every call before the module method runs, so
    // whether callers share one database depends entirely on that provider.
    return proxyProvideCollectionDao(module, collectionDatabaseProvider.get());
  }

  public static CollectionDBModule_ProvideCollectionDaoFactory create(CollectionDBModule module,
      Provider<CollectionDatabase> collectionDatabaseProvider) {
    return new CollectionDBModule_ProvideCollectionDaoFactory(module, collectionDatabaseProvider);
  }

  public static CollectionDao proxyProvideCollectionDao(CollectionDBModule instance,
      CollectionDatabase collectionDatabase) {
    // Throws NullPointerException with this message if the database yields a null DAO.
    return Preconditions.checkNotNull(instance.provideCollectionDao(collectionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
