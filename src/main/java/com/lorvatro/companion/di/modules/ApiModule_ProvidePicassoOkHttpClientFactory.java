/*
 * Supplies the OkHttpClient that ApiModule.providePicassoOkHttpClient builds from a Cache: get()
 * fetches the cache from its provider at call time and passes it through the static proxy, which
 * turns a null client into a NullPointerException.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePicassoOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvidePicassoOkHttpClientFactory(ApiModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache is resolved here and not in the constructor, so building the factory does not yet
    // create it.
    return proxyProvidePicassoOkHttpClient(module, cacheProvider.get());
  }

  public static ApiModule_ProvidePicassoOkHttpClientFactory create(ApiModule module, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvidePicassoOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient proxyProvidePicassoOkHttpClient(ApiModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.providePicassoOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
