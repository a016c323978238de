/*
 * Supplies AppInfoUtils by calling AppModule.appInfoUtils with a Context resolved from its
 * provider at each get(); the static proxy wraps the call in a null check, so a null result fails
 * as NullPointerException with the message below.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.lorvatro.companion.util.AppInfoUtils;

import javax.inject.Provider;

public final class AppModule_AppInfoUtilsFactory implements Factory<AppInfoUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_AppInfoUtilsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoUtils get() {
    // Nothing is cached here; each call builds through the module again.
    return proxyAppInfoUtils(module, contextProvider.get());
  }

  public static AppModule_AppInfoUtilsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_AppInfoUtilsFactory(module, contextProvider);
  }

  public static AppInfoUtils proxyAppInfoUtils(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.appInfoUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
