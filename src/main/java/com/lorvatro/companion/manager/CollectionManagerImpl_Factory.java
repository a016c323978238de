/*
 * Dagger factory that builds a new CollectionManagerImpl on each get, pulling all six dependencies
 * from their providers at that moment. The constructor order is service, main, io, DAO,
 * preferences, analytics. Swapping the main and io providers would therefore invert the threading
 * of every Observable the manager returns, with no error. create is a static shortcut to the
 * constructor with the same argument order.
 */
package com.lorvatro.companion.manager;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.data.CollectionDao;
import com.lorvatro.companion.network.service.CollectionService;

import rx.Scheduler;

import javax.inject.Provider;

public final class CollectionManagerImpl_Factory implements Factory<CollectionManagerImpl> {
  private final Provider<CollectionService> collectionServiceProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position keeps main
   * and io apart.
   */
  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> ioProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public CollectionManagerImpl_Factory(
      Provider<CollectionService> collectionServiceProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> ioProvider,
      Provider<CollectionDao> collectionDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.collectionServiceProvider = collectionServiceProvider;
    this.mainProvider = mainProvider;
    this.ioProvider = ioProvider;
    this.collectionDaoProvider = collectionDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CollectionManagerImpl get() {
    // A null from any provider makes the CollectionManagerImpl constructor throw through its
    // Kotlin parameter checks.
    return new CollectionManagerImpl(
        collectionServiceProvider.get(),
        mainProvider.get(),
        ioProvider.get(),
        collectionDaoProvider.get(),
        sharedPreferencesProvider.get(),
        analyticsProvider.get());
  }

  public static CollectionManagerImpl_Factory create(
      Provider<CollectionService> collectionServiceProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> ioProvider,
      Provider<CollectionDao> collectionDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new CollectionManagerImpl_Factory(
        collectionServiceProvider,
        mainProvider,
        ioProvider,
        collectionDaoProvider,
        sharedPreferencesProvider,
        analyticsProvider);
  }
}
