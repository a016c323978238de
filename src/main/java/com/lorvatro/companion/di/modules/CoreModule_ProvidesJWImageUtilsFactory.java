/*
 * Supplies JWImageUtils by taking a Context from an injected Provider and passing it to
 * CoreModule.providesJWImageUtils, which constructs the utility around that Context.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.lorvatro.companion.util.JWImageUtils;

import javax.inject.Provider;

public final class CoreModule_ProvidesJWImageUtilsFactory implements Factory<JWImageUtils> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesJWImageUtilsFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JWImageUtils get() {
    // Because the module method uses new and this factory stores nothing, each get() yields a
    // different JWImageUtils object.
    return proxyProvidesJWImageUtils(module, contextProvider.get());
  }

  public static CoreModule_ProvidesJWImageUtilsFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidesJWImageUtilsFactory(module, contextProvider);
  }

  public static JWImageUtils proxyProvidesJWImageUtils(CoreModule instance, Context context) {
    // Null is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesJWImageUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
