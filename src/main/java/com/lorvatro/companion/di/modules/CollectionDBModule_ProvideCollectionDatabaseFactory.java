/*
 * Supplies the Room-backed CollectionDatabase by taking a Context from an injected Provider and
 * passing it to CollectionDBModule.provideCollectionDatabase, which builds the database from that
 * Context's application context.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.lorvatro.companion.data.CollectionDatabase;

import javax.inject.Provider;

public final class CollectionDBModule_ProvideCollectionDatabaseFactory implements Factory<CollectionDatabase> {
  private final CollectionDBModule module;

  private final Provider<Context> contextProvider;

  public CollectionDBModule_ProvideCollectionDatabaseFactory(CollectionDBModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectionDatabase get() {
    // Each call fetches the Context and reruns the module method, which builds a new database
    // object every time, so this factory by itself keeps no single instance.
    return proxyProvideCollectionDatabase(module, contextProvider.get());
  }

  public static CollectionDBModule_ProvideCollectionDatabaseFactory create(CollectionDBModule module,
      Provider<Context> contextProvider) {
    return new CollectionDBModule_ProvideCollectionDatabaseFactory(module, contextProvider);
  }

  public static CollectionDatabase proxyProvideCollectionDatabase(CollectionDBModule instance,
      Context context) {
    // A null database would raise NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCollectionDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
