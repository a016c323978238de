/*
 * Supplies the JW Player service. On each get it takes an OkHttp client from its provider and lets
 * ApiModule.provideJWPlayerService build it on jw_api_base_url.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.network.service.JWPlayerService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideJWPlayerServiceFactory implements Factory<JWPlayerService> {
  private final ApiModule module;

  /**
   * Whoever calls create decides which OkHttpClient this provider yields.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideJWPlayerServiceFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public JWPlayerService get() {
    // The module call needs the module's context already set by offlineCache; without it,
    // resolving the base address fails.
    return proxyProvideJWPlayerService(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideJWPlayerServiceFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideJWPlayerServiceFactory(module, okHttpClientProvider);
  }

  /**
   * Null from the module becomes a NullPointerException carrying this message.
   */
  public static JWPlayerService proxyProvideJWPlayerService(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideJWPlayerService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
