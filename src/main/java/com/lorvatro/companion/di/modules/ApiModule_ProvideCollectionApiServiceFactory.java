/*
 * Supplies the collection service. On each get it takes an OkHttp client from its provider and
 * lets ApiModule.provideCollectionApiService build the Retrofit interface on
 * lorvatro_api_base_url.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.network.service.CollectionService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideCollectionApiServiceFactory implements Factory<CollectionService> {
  private final ApiModule module;

  /**
   * Whoever calls create decides which OkHttpClient this provider yields.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideCollectionApiServiceFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CollectionService get() {
    // The module call needs the module's context already set by offlineCache; without it, building
    // the Retrofit base address fails.
    return proxyProvideCollectionApiService(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideCollectionApiServiceFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideCollectionApiServiceFactory(module, okHttpClientProvider);
  }

  /**
   * Null from the module becomes a NullPointerException carrying this message.
   */
  public static CollectionService proxyProvideCollectionApiService(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideCollectionApiService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
