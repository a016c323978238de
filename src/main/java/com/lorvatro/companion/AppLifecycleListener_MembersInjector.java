/*
 * Dagger members injector for AppLifecycleListener. It keeps one provider per injected field. In
 * injectMembers it takes a value from each provider and writes it straight into the matching
 * field. The static inject methods let generated component code set a single field without
 * creating this class.
 */
package com.lorvatro.companion;

import dagger.MembersInjector;

import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.manager.JWPlayerManager;

import javax.inject.Provider;

public final class AppLifecycleListener_MembersInjector implements MembersInjector<AppLifecycleListener> {
  private final Provider<JWPlayerManager> jwPlayerManagerProvider;

  private final Provider<CollectionManager> collectionManagerProvider;

  public AppLifecycleListener_MembersInjector(Provider<JWPlayerManager> jwPlayerManagerProvider,
      Provider<CollectionManager> collectionManagerProvider) {
    this.jwPlayerManagerProvider = jwPlayerManagerProvider;
    this.collectionManagerProvider = collectionManagerProvider;
  }

  public static MembersInjector<AppLifecycleListener> create(Provider<JWPlayerManager> jwPlayerManagerProvider,
      Provider<CollectionManager> collectionManagerProvider) {
    return new AppLifecycleListener_MembersInjector(jwPlayerManagerProvider, collectionManagerProvider);
  }

  @Override
  public void injectMembers(AppLifecycleListener instance) {
    // Every injectMembers call asks both providers again, so whether instances are shared depends
    // on how the providers are scoped.
    injectJwPlayerManager(instance, jwPlayerManagerProvider.get());
    injectCollectionManager(instance, collectionManagerProvider.get());
  }

  public static void injectJwPlayerManager(AppLifecycleListener instance, JWPlayerManager jwPlayerManager) {
    // The direct field write only compiles because the fields are non-private and in this class's
    // package.
    instance.jwPlayerManager = jwPlayerManager;
  }

  public static void injectCollectionManager(AppLifecycleListener instance, CollectionManager collectionManager) {
    instance.collectionManager = collectionManager;
  }
}
