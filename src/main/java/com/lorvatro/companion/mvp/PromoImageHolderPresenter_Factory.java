/*
 * Dagger factory that builds a new PromoImageHolderPresenter on each get call, using the current
 * ResourceUtils from its only provider.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class PromoImageHolderPresenter_Factory implements Factory<PromoImageHolderPresenter> {
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public PromoImageHolderPresenter_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public PromoImageHolderPresenter get() {
    return new PromoImageHolderPresenter(resourceUtilsProvider.get());
  }

  public static PromoImageHolderPresenter_Factory create(
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new PromoImageHolderPresenter_Factory(resourceUtilsProvider);
  }
}
