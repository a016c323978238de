/*
 * Supplies ResourceUtils by obtaining a ResourceUtilsImpl from an injected Provider and passing it
 * through CoreModule.providesResourceUtils, which returns the same object as the interface type.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.ResourceUtilsImpl;

import javax.inject.Provider;

public final class CoreModule_ProvidesResourceUtilsFactory implements Factory<ResourceUtils> {
  private final CoreModule module;

  private final Provider<ResourceUtilsImpl> resourceUtilsProvider;

  public CoreModule_ProvidesResourceUtilsFactory(CoreModule module,
      Provider<ResourceUtilsImpl> resourceUtilsProvider) {
    this.module = module;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public ResourceUtils get() {
    // The implementation is requested anew on every call, so reuse of one instance depends only on
    // resourceUtilsProvider.
    return proxyProvidesResourceUtils(module, resourceUtilsProvider.get());
  }

  public static CoreModule_ProvidesResourceUtilsFactory create(CoreModule module,
      Provider<ResourceUtilsImpl> resourceUtilsProvider) {
    return new CoreModule_ProvidesResourceUtilsFactory(module, resourceUtilsProvider);
  }

  public static ResourceUtils proxyProvidesResourceUtils(CoreModule instance,
      ResourceUtilsImpl resourceUtils) {
    // A null implementation turns into NullPointerException with this message rather than a null
    // ResourceUtils.
    return Preconditions.checkNotNull(instance.providesResourceUtils(resourceUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
