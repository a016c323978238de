/*
 * Supplies an RxJava Scheduler for Dagger by calling ThreadingModule.provideCompScheduler. It
 * needs no dependency beyond the module itself, and a null return is turned into a
 * NullPointerException.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ThreadingModule_ProvideCompSchedulerFactory implements Factory<Scheduler> {

	private final ThreadingModule module;
	
	public ThreadingModule_ProvideCompSchedulerFactory(ThreadingModule module) {
		this.module = module;
	}

	public static ThreadingModule_ProvideCompSchedulerFactory create(ThreadingModule module) {
		return new ThreadingModule_ProvideCompSchedulerFactory(module);
	}

	public static Scheduler proxyProvideCompScheduler(ThreadingModule instance) {
		return Preconditions.checkNotNull(instance.provideCompScheduler(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Scheduler get() {
		// The module is called on every get(), so whether the same Scheduler comes back each time
		// is decided by ThreadingModule.
		return Preconditions.checkNotNull(module.provideCompScheduler(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
