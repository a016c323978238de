/*
 * Supplies the IO Scheduler to Dagger by calling ThreadingModule.provideIoScheduler, and throws
 * instead of ever returning null.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ThreadingModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvideIoSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // The module is called again on every get; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThreadingModule_ProvideIoSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvideIoSchedulerFactory(module);
  }

  /**
   * Same null check as get, for a caller that already holds a module instance.
   */
  public static Scheduler proxyProvideIoScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
