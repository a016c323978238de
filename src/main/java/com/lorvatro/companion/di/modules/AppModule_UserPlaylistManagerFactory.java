/*
 * Supplies the UserPlaylistManager binding by taking a UserPlaylistManagerImpl from its provider
 * and passing it through AppModule.userPlaylistManager, which hands back the same object typed as
 * the interface.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.manager.UserPlaylistManagerImpl;

import javax.inject.Provider;

public final class AppModule_UserPlaylistManagerFactory implements Factory<UserPlaylistManager> {
  private final AppModule module;

  private final Provider<UserPlaylistManagerImpl> userPlaylistManagerProvider;

  public AppModule_UserPlaylistManagerFactory(AppModule module,
      Provider<UserPlaylistManagerImpl> userPlaylistManagerProvider) {
    this.module = module;
    this.userPlaylistManagerProvider = userPlaylistManagerProvider;
  }

  @Override
  public UserPlaylistManager get() {
    // Building the implementation and its dependencies is left to the provider; this factory only
    // adds the null check in the proxy, which throws NullPointerException with the message below.
    return proxyUserPlaylistManager(module, userPlaylistManagerProvider.get());
  }

  public static AppModule_UserPlaylistManagerFactory create(AppModule module,
      Provider<UserPlaylistManagerImpl> userPlaylistManagerProvider) {
    return new AppModule_UserPlaylistManagerFactory(module, userPlaylistManagerProvider);
  }

  public static UserPlaylistManager proxyUserPlaylistManager(AppModule instance,
      UserPlaylistManagerImpl userPlaylistManager) {
    return Preconditions.checkNotNull(instance.userPlaylistManager(userPlaylistManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
