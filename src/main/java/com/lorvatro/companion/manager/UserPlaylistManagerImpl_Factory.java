/*
 * Dagger factory that builds a new UserPlaylistManagerImpl on each get(), pulling the service, the
 * login manager and the main and io schedulers from their providers at that moment rather than at
 * factory creation.
 */
package com.lorvatro.companion.manager;

import dagger.internal.Factory;

import com.lorvatro.companion.network.service.LorvatroUserService;

import rx.Scheduler;

import javax.inject.Provider;

public final class UserPlaylistManagerImpl_Factory implements Factory<UserPlaylistManagerImpl> {
  private final Provider<LorvatroUserService> lorvatroUserServiceProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> ioProvider;

  public UserPlaylistManagerImpl_Factory(
      Provider<LorvatroUserService> lorvatroUserServiceProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> ioProvider) {
    this.lorvatroUserServiceProvider = lorvatroUserServiceProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.mainProvider = mainProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public UserPlaylistManagerImpl get() {
    // Argument order must match the constructor; main comes before io, and since both are
    // Scheduler providers, swapping them would still compile.
    return new UserPlaylistManagerImpl(
        lorvatroUserServiceProvider.get(),
        loginManagerProvider.get(),
        mainProvider.get(),
        ioProvider.get());
  }

  /**
   * Static helper equivalent to calling the constructor with the same four providers.
   */
  public static UserPlaylistManagerImpl_Factory create(
      Provider<LorvatroUserService> lorvatroUserServiceProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> ioProvider) {
    return new UserPlaylistManagerImpl_Factory(
        lorvatroUserServiceProvider, loginManagerProvider, mainProvider, ioProvider);
  }
}
