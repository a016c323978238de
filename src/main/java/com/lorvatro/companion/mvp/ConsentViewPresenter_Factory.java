/*
 * Creates ConsentViewPresenter instances for Dagger from one ResourceUtils provider, which is
 * queried only inside get().
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.util.ResourceUtils;

import javax.inject.Provider;

public final class ConsentViewPresenter_Factory implements Factory<ConsentViewPresenter> {
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public ConsentViewPresenter_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static ConsentViewPresenter_Factory create(Provider<ResourceUtils> resourceUtilsProvider) {
    return new ConsentViewPresenter_Factory(resourceUtilsProvider);
  }

  @Override
  public ConsentViewPresenter get() {
    // Each call returns a new presenter built from the provider's current value.
    return new ConsentViewPresenter(resourceUtilsProvider.get());
  }
}
