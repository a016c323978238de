/*
 * Builds the Picasso instance for dependency injection: get() resolves a Context and an
 * OkHttpClient from their providers and passes both to ApiModule.providePicasso through the static
 * proxy, which rejects a null result. The factory keeps no instance of its own, so each get() asks
 * the providers and the module again.
 */
package com.lorvatro.companion.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidePicassoFactory(ApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    return proxyProvidePicasso(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidePicassoFactory create(ApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidePicassoFactory(module, contextProvider, okHttpClientProvider);
  }

  public static Picasso proxyProvidePicasso(ApiModule instance, Context context, OkHttpClient okHttpClient) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.providePicasso(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
