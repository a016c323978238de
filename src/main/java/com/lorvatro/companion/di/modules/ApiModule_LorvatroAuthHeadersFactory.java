/*
 * Supplies the Accept-header interceptor by delegating each get to ApiModule.lorvatroAuthHeaders
 * on the held module.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApiModule_LorvatroAuthHeadersFactory implements Factory<Interceptor> {
  private final ApiModule module;

  public ApiModule_LorvatroAuthHeadersFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return proxyLorvatroAuthHeaders(module);
  }

  public static ApiModule_LorvatroAuthHeadersFactory create(ApiModule module) {
    return new ApiModule_LorvatroAuthHeadersFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null; otherwise the
   * interceptor is returned as is.
   */
  public static Interceptor proxyLorvatroAuthHeaders(ApiModule instance) {
    return Preconditions.checkNotNull(instance.lorvatroAuthHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
