/*
 * Supplies the media service. On each get it takes an OkHttp client from its provider and lets
 * ApiModule.provideLorvatroMediaDevService build it on lorvatro_api_base_url.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.network.service.LorvatroMediaService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideLorvatroMediaDevServiceFactory implements Factory<LorvatroMediaService> {
  private final ApiModule module;

  /**
   * Whoever calls create decides which OkHttpClient this provider yields.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideLorvatroMediaDevServiceFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LorvatroMediaService get() {
    // The module call needs the module's context already set by offlineCache; without it,
    // resolving the base address fails.
    return proxyProvideLorvatroMediaDevService(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideLorvatroMediaDevServiceFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideLorvatroMediaDevServiceFactory(module, okHttpClientProvider);
  }

  /**
   * Null from the module becomes a NullPointerException carrying this message.
   */
  public static LorvatroMediaService proxyProvideLorvatroMediaDevService(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideLorvatroMediaDevService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
