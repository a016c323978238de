/*
 * Supplies the offline response cache by handing the provided Context to ApiModule.offlineCache on
 * each get.
 */
package com.lorvatro.companion.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_OfflineCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_OfflineCacheFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Each call reaches offlineCache, which also stores the context in the module. The module's
    // retrofit helper needs that stored context.
    return proxyOfflineCache(module, contextProvider.get());
  }

  public static ApiModule_OfflineCacheFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_OfflineCacheFactory(module, contextProvider);
  }

  /**
   * Null from the module becomes a NullPointerException with this message.
   */
  public static Cache proxyOfflineCache(ApiModule instance, Context context) {
    return Preconditions.checkNotNull(instance.offlineCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
