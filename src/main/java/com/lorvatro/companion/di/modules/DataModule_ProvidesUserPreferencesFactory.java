/*
 * Supplies UserPreferences by fetching a SharedPreferences from an injected Provider and passing
 * it to DataModule.providesUserPreferences, which wraps it in a new UserPreferences.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import com.lorvatro.companion.preferences.UserPreferences;

import javax.inject.Provider;

public final class DataModule_ProvidesUserPreferencesFactory implements Factory<UserPreferences> {
  private final DataModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvidesUserPreferencesFactory(DataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserPreferences get() {
    // DataModule offers two SharedPreferences sources, and this factory uses whichever
    // sharedPreferencesProvider it was given. Because the module method calls new, every get()
    // builds a separate UserPreferences.
    return proxyProvidesUserPreferences(module, sharedPreferencesProvider.get());
  }

  public static DataModule_ProvidesUserPreferencesFactory create(DataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvidesUserPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static UserPreferences proxyProvidesUserPreferences(DataModule instance,
      SharedPreferences sharedPreferences) {
    // Throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.providesUserPreferences(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
