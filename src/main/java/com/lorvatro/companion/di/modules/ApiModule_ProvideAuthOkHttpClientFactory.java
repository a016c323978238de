/*
 * Supplies the OkHttp client that adds the Accept header. It gathers two interceptors and a cache
 * from three providers and passes them to ApiModule.provideAuthOkHttpClient.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Both interceptor providers have the same Interceptor type and are told apart only by position.
   * Swapping those constructor arguments would put the Accept header after the cache control.
   */
  private final Provider<Interceptor> lorvatroAuthHeadersProvider;

  private final Provider<Interceptor> offlineCacheControlProvider;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideAuthOkHttpClientFactory(ApiModule module, Provider<Interceptor> lorvatroAuthHeadersProvider, Provider<Interceptor> offlineCacheControlProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.lorvatroAuthHeadersProvider = lorvatroAuthHeadersProvider;
    this.offlineCacheControlProvider = offlineCacheControlProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get draws a value from all three providers, in header, cache control, cache order, and
    // builds a new client.
    return proxyProvideAuthOkHttpClient(module, lorvatroAuthHeadersProvider.get(), offlineCacheControlProvider.get(), cacheProvider.get());
  }

  public static ApiModule_ProvideAuthOkHttpClientFactory create(ApiModule module, Provider<Interceptor> lorvatroAuthHeadersProvider, Provider<Interceptor> offlineCacheControlProvider, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideAuthOkHttpClientFactory(module, lorvatroAuthHeadersProvider, offlineCacheControlProvider, cacheProvider);
  }

  /**
   * Null from the module becomes a NullPointerException with this message.
   */
  public static OkHttpClient proxyProvideAuthOkHttpClient(ApiModule instance, Interceptor lorvatroAuthHeaders, Interceptor offlineCacheControl, Cache cache) {
    return Preconditions.checkNotNull(instance.provideAuthOkHttpClient(lorvatroAuthHeaders, offlineCacheControl, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
