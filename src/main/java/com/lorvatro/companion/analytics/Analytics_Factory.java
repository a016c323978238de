/*
 * Dagger factory that builds a new Analytics on every get() call. It pulls the Context from the
 * provider at that moment, not when the factory is built.
 */
package com.lorvatro.companion.analytics;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Context> contextProvider;

  public Analytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return new Analytics(contextProvider.get());
  }

  public static Analytics_Factory create(Provider<Context> contextProvider) {
    return new Analytics_Factory(contextProvider);
  }
}
