/*
 * Hands out PlaylistViewContract.Presenter for Dagger. get() obtains a PlaylistViewPresenter from
 * presenterProvider, passes it to PlaylistViewModule.providesPresenter, and throws
 * NullPointerException if that yields null.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.PlaylistViewContract;
import com.lorvatro.companion.mvp.PlaylistViewPresenter;

import javax.inject.Provider;

public final class PlaylistViewModule_ProvidesPresenterFactory implements Factory<PlaylistViewContract.Presenter> {

	private final PlaylistViewModule module;
	
	/**
	 * Queried on every get(). Any reuse of one presenter instance depends on this provider, since
	 * the factory keeps no copy.
	 */
	private final Provider<PlaylistViewPresenter> presenterProvider;
	
	public PlaylistViewModule_ProvidesPresenterFactory(PlaylistViewModule module, Provider<PlaylistViewPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static PlaylistViewModule_ProvidesPresenterFactory create(PlaylistViewModule module, Provider<PlaylistViewPresenter> presenterProvider) {
		return new PlaylistViewModule_ProvidesPresenterFactory(module, presenterProvider);
	}

	/**
	 * Static counterpart of get() taking an explicit presenter. Its null check duplicates the one
	 * in get(), so a change to either must be repeated.
	 */
	public static PlaylistViewContract.Presenter proxyProvidesPresenter(PlaylistViewModule instance, PlaylistViewPresenter presenter) {
		return Preconditions.checkNotNull(instance.providesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PlaylistViewContract.Presenter get() {
		return Preconditions.checkNotNull(module.providesPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
