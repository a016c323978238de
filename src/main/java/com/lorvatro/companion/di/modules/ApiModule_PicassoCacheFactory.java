/*
 * Supplies the image disk cache by passing the provided Context to ApiModule.picassoCache on each
 * get.
 */
package com.lorvatro.companion.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_PicassoCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_PicassoCacheFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Unlike the offline cache path, this one leaves the module's context field untouched, so it
    // does not prepare the module for building services.
    return proxyPicassoCache(module, contextProvider.get());
  }

  public static ApiModule_PicassoCacheFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_PicassoCacheFactory(module, contextProvider);
  }

  /**
   * Null from the module becomes a NullPointerException with this message.
   */
  public static Cache proxyPicassoCache(ApiModule instance, Context context) {
    return Preconditions.checkNotNull(instance.picassoCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
