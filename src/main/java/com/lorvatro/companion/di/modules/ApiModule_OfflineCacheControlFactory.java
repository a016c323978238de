/*
 * Supplies the offline cache control interceptor. On each get it pulls a NetworkUtils from its
 * provider and passes it to ApiModule.offlineCacheControl.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.network.util.NetworkUtils;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_OfflineCacheControlFactory implements Factory<Interceptor> {
  private final ApiModule module;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public ApiModule_OfflineCacheControlFactory(ApiModule module, Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached here: each get calls the provider and the module method anew and returns
    // what they produce.
    return proxyOfflineCacheControl(module, networkUtilsProvider.get());
  }

  public static ApiModule_OfflineCacheControlFactory create(ApiModule module, Provider<NetworkUtils> networkUtilsProvider) {
    return new ApiModule_OfflineCacheControlFactory(module, networkUtilsProvider);
  }

  /**
   * A null result from the module fails here with a NullPointerException carrying the message,
   * rather than reaching OkHttp.
   */
  public static Interceptor proxyOfflineCacheControl(ApiModule instance, NetworkUtils networkUtils) {
    return Preconditions.checkNotNull(instance.offlineCacheControl(networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
