/*
 * Dagger factory for MetadataViewPresenter: each get call builds a new presenter from whatever the
 * two providers return at that moment.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.manager.MetaDataManager;
import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class MetadataViewPresenter_Factory implements Factory<MetadataViewPresenter> {
  private final Provider<MetaDataManager> metaDataManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public MetadataViewPresenter_Factory(
      Provider<MetaDataManager> metaDataManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.metaDataManagerProvider = metaDataManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public MetadataViewPresenter get() {
    // Each provider is asked once per get, so whether the manager and ResourceUtils are shared
    // between presenters depends on how those providers are scoped.
    return new MetadataViewPresenter(metaDataManagerProvider.get(), resourceUtilsProvider.get());
  }

  public static MetadataViewPresenter_Factory create(
      Provider<MetaDataManager> metaDataManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new MetadataViewPresenter_Factory(metaDataManagerProvider, resourceUtilsProvider);
  }
}
