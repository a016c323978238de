/*
 * Builds ResourceUtilsImpl instances from a Context provider; create wraps a provider in a new
 * factory.
 */
package com.lorvatro.companion.util;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ResourceUtilsImpl_Factory implements Factory<ResourceUtilsImpl> {
  private final Provider<Context> contextProvider;

  public ResourceUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUtilsImpl get() {
    // Asks the provider for a Context on each call, so every get returns a new instance.
    return new ResourceUtilsImpl(contextProvider.get());
  }

  public static ResourceUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourceUtilsImpl_Factory(contextProvider);
  }
}
