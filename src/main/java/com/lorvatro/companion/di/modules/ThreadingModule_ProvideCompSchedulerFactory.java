package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import e.h_2;

public final class ThreadingModule_ProvideCompSchedulerFactory implements b_2<h_2> {

	private final ThreadingModule module;
	
	public ThreadingModule_ProvideCompSchedulerFactory(ThreadingModule module) {
		this.module = module;
	}

	public static ThreadingModule_ProvideCompSchedulerFactory create(ThreadingModule module) {
		return new ThreadingModule_ProvideCompSchedulerFactory(module);
	}

	public static h_2 proxyProvideCompScheduler(ThreadingModule instance) {
		return c_2.a(instance.provideCompScheduler(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public h_2 get() {
		return c_2.a(module.provideCompScheduler(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
