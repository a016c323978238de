/*
 * Supplies the main-thread Scheduler to Dagger by calling
 * ThreadingModule.provideMainThreadScheduler, and throws rather than returning null.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ThreadingModule_ProvideMainThreadSchedulerFactory
    implements Factory<Scheduler> {
  private final ThreadingModule module;

  public ThreadingModule_ProvideMainThreadSchedulerFactory(ThreadingModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // The module is asked again on every call; a null scheduler ends in NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideMainThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThreadingModule_ProvideMainThreadSchedulerFactory create(ThreadingModule module) {
    return new ThreadingModule_ProvideMainThreadSchedulerFactory(module);
  }

  /**
   * Static path for callers that already hold a module instance; it performs the same null check
   * as get.
   */
  public static Scheduler proxyProvideMainThreadScheduler(ThreadingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
