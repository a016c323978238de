/*
 * Supplies the SharedPreferences backed by DataModule's private user_prefs file. It fetches a
 * Context from an injected Provider and hands it to provideUserSharedPreferences.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class DataModule_ProvideUserSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideUserSharedPreferencesFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved on each call and the module method reruns; this factory holds no
    // preferences object itself.
    return proxyProvideUserSharedPreferences(module, contextProvider.get());
  }

  public static DataModule_ProvideUserSharedPreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideUserSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideUserSharedPreferences(DataModule instance,
      Context context) {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
