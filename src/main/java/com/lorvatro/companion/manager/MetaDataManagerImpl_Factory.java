/*
 * Builds MetaDataManagerImpl directly from its constructor, resolving the media service, the
 * LoginManager and the main Scheduler from their providers on each get(), with no null check and
 * no caching.
 */
package com.lorvatro.companion.manager;

import dagger.internal.Factory;

import com.lorvatro.companion.network.service.LorvatroMediaService;

import rx.Scheduler;

import javax.inject.Provider;

public final class MetaDataManagerImpl_Factory implements Factory<MetaDataManagerImpl> {
  private final Provider<LorvatroMediaService> lorvatroMediaServiceProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Scheduler> mainProvider;

  public MetaDataManagerImpl_Factory(
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Scheduler> mainProvider) {
    this.lorvatroMediaServiceProvider = lorvatroMediaServiceProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public MetaDataManagerImpl get() {
    // Each call creates a new instance, and with it a new single-thread worker for sending
    // reactions, so whether callers share one instance depends on how this factory is used.
    return new MetaDataManagerImpl(
        lorvatroMediaServiceProvider.get(), loginManagerProvider.get(), mainProvider.get());
  }

  public static MetaDataManagerImpl_Factory create(
      Provider<LorvatroMediaService> lorvatroMediaServiceProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Scheduler> mainProvider) {
    return new MetaDataManagerImpl_Factory(
        lorvatroMediaServiceProvider, loginManagerProvider, mainProvider);
  }
}
