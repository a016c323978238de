/*
 * Supplies the SharedPreferences for the default preference file by fetching a Context from an
 * injected Provider and passing it to DataModule.providesSharedPreferences.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class DataModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidesSharedPreferencesFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Context lookup and the module call both repeat on each get(), since this factory stores
    // nothing.
    return proxyProvidesSharedPreferences(module, contextProvider.get());
  }

  public static DataModule_ProvidesSharedPreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvidesSharedPreferences(DataModule instance,
      Context context) {
    // A null preferences object fails with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
