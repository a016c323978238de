/*
 * Supplies the Firebase auth service. On each get it takes an OkHttp client from its provider and
 * lets ApiModule.provideFirebaseAuthServiceService build it on firebase_auth_base_url.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.network.service.FirebaseAuthService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideFirebaseAuthServiceServiceFactory implements Factory<FirebaseAuthService> {
  private final ApiModule module;

  /**
   * Whoever calls create decides which OkHttpClient this provider yields.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideFirebaseAuthServiceServiceFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FirebaseAuthService get() {
    // The module call needs the module's context already set by offlineCache; without it,
    // resolving the base address fails.
    return proxyProvideFirebaseAuthServiceService(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideFirebaseAuthServiceServiceFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideFirebaseAuthServiceServiceFactory(module, okHttpClientProvider);
  }

  /**
   * Null from the module becomes a NullPointerException carrying this message.
   */
  public static FirebaseAuthService proxyProvideFirebaseAuthServiceService(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideFirebaseAuthServiceService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
