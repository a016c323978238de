/*
 * Builds a JWPlaylistManagerImpl from a JWPlayerService and two Schedulers, main for delivering
 * results and io for running requests, resolving all three from providers on every get(); it calls
 * the constructor directly and makes no null check.
 */
package com.lorvatro.companion.manager;

import dagger.internal.Factory;

import com.lorvatro.companion.network.service.JWPlayerService;

import rx.Scheduler;

import javax.inject.Provider;

public final class JWPlaylistManagerImpl_Factory implements Factory<JWPlaylistManagerImpl> {
  private final Provider<JWPlayerService> jwPlayerServiceProvider;

  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> ioProvider;

  public JWPlaylistManagerImpl_Factory(
      Provider<JWPlayerService> jwPlayerServiceProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> ioProvider) {
    this.jwPlayerServiceProvider = jwPlayerServiceProvider;
    this.mainProvider = mainProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public JWPlaylistManagerImpl get() {
    // Both Schedulers share a type, so swapping main and io would still compile yet subscribe and
    // observe on the wrong threads.
    return new JWPlaylistManagerImpl(jwPlayerServiceProvider.get(), mainProvider.get(), ioProvider.get());
  }

  public static JWPlaylistManagerImpl_Factory create(
      Provider<JWPlayerService> jwPlayerServiceProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> ioProvider) {
    return new JWPlaylistManagerImpl_Factory(jwPlayerServiceProvider, mainProvider, ioProvider);
  }
}
