/*
 * Supplies NetworkUtils from ApiModule.providesNetworkUtils, given a Context taken from its
 * provider on each get(); create() and the constructor only store the module and provider, and the
 * public static proxy lets other code call the module method with the same null check.
 */
package com.lorvatro.companion.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.network.util.NetworkUtils;

import javax.inject.Provider;

public final class ApiModule_ProvidesNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesNetworkUtilsFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return proxyProvidesNetworkUtils(module, contextProvider.get());
  }

  public static ApiModule_ProvidesNetworkUtilsFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvidesNetworkUtilsFactory(module, contextProvider);
  }

  public static NetworkUtils proxyProvidesNetworkUtils(ApiModule instance, Context context) {
    // A null from the module fails here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(instance.providesNetworkUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
