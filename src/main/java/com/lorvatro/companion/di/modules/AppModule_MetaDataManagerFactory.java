/*
 * Supplies the MetaDataManager binding: get() takes a MetaDataManagerImpl from its provider and
 * passes it through AppModule.metaDataManager, which returns it unchanged as the interface type,
 * with the static proxy rejecting null.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.manager.MetaDataManager;
import com.lorvatro.companion.manager.MetaDataManagerImpl;

import javax.inject.Provider;

public final class AppModule_MetaDataManagerFactory implements Factory<MetaDataManager> {
  private final AppModule module;

  private final Provider<MetaDataManagerImpl> metaDataManagerProvider;

  public AppModule_MetaDataManagerFactory(AppModule module,
      Provider<MetaDataManagerImpl> metaDataManagerProvider) {
    this.module = module;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public MetaDataManager get() {
    // Constructing the implementation, with its media service, login manager and main Scheduler,
    // happens inside the provider, not here.
    return proxyMetaDataManager(module, metaDataManagerProvider.get());
  }

  public static AppModule_MetaDataManagerFactory create(AppModule module,
      Provider<MetaDataManagerImpl> metaDataManagerProvider) {
    return new AppModule_MetaDataManagerFactory(module, metaDataManagerProvider);
  }

  public static MetaDataManager proxyMetaDataManager(AppModule instance,
      MetaDataManagerImpl metaDataManager) {
    return Preconditions.checkNotNull(instance.metaDataManager(metaDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
