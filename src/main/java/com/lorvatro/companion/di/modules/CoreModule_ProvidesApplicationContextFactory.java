/*
 * Supplies the Context by reading the Application stored in CoreModule. Unlike the other factories
 * it needs no Provider, because the module already holds the value.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class CoreModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final CoreModule module;

  public CoreModule_ProvidesApplicationContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvidesApplicationContext(module);
  }

  public static CoreModule_ProvidesApplicationContextFactory create(CoreModule module) {
    return new CoreModule_ProvidesApplicationContextFactory(module);
  }

  public static Context proxyProvidesApplicationContext(CoreModule instance) {
    // If CoreModule was built with a null Application, this check throws NullPointerException on
    // first use rather than at construction.
    return Preconditions.checkNotNull(instance.providesApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
