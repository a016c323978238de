/*
 * Supplies JWPlayerManager by obtaining a JWPlayerManagerImpl from an injected Provider and
 * passing it through DataModule.providesPlayerManager, which returns that object unchanged as the
 * interface.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.manager.JWPlayerManager;
import com.lorvatro.companion.manager.JWPlayerManagerImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesPlayerManagerFactory implements Factory<JWPlayerManager> {
  private final DataModule module;

  private final Provider<JWPlayerManagerImpl> jwPlayerManagerProvider;

  public DataModule_ProvidesPlayerManagerFactory(DataModule module,
      Provider<JWPlayerManagerImpl> jwPlayerManagerProvider) {
    this.module = module;
    this.jwPlayerManagerProvider = jwPlayerManagerProvider;
  }

  @Override
  public JWPlayerManager get() {
    // Each call requests the implementation again and reruns the module method. Nothing is stored
    // here, so sharing one player manager depends on jwPlayerManagerProvider.
    return proxyProvidesPlayerManager(module, jwPlayerManagerProvider.get());
  }

  public static DataModule_ProvidesPlayerManagerFactory create(DataModule module,
      Provider<JWPlayerManagerImpl> jwPlayerManagerProvider) {
    return new DataModule_ProvidesPlayerManagerFactory(module, jwPlayerManagerProvider);
  }

  public static JWPlayerManager proxyProvidesPlayerManager(DataModule instance,
      JWPlayerManagerImpl jwPlayerManager) {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.providesPlayerManager(jwPlayerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
