/*
 * Supplies the OkHttp client without the Accept header interceptor. It combines one interceptor
 * and one cache from providers through ApiModule.provideOkHttpClient.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * The interceptor given here becomes the client's only application interceptor.
   */
  private final Provider<Interceptor> offlineCacheControlProvider;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<Interceptor> offlineCacheControlProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.offlineCacheControlProvider = offlineCacheControlProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get draws a fresh pair from both providers and builds a new client; this class keeps
    // nothing between calls.
    return proxyProvideOkHttpClient(module, offlineCacheControlProvider.get(), cacheProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module, Provider<Interceptor> offlineCacheControlProvider, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, offlineCacheControlProvider, cacheProvider);
  }

  /**
   * Null from the module becomes a NullPointerException carrying this message.
   */
  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance, Interceptor offlineCacheControl, Cache cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(offlineCacheControl, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
