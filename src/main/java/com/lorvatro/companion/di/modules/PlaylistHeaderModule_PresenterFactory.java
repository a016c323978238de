/*
 * Supplies PlaylistHeaderContract.Presenter to Dagger. get() pulls a PlaylistHeaderPresenter from
 * presenterProvider, routes it through PlaylistHeaderModule.presenter, and throws
 * NullPointerException with a fixed message if the result is null.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.PlaylistHeaderContract;
import com.lorvatro.companion.mvp.PlaylistHeaderPresenter;

import javax.inject.Provider;

public final class PlaylistHeaderModule_PresenterFactory implements Factory<PlaylistHeaderContract.Presenter> {

	private final PlaylistHeaderModule module;
	
	/**
	 * Asked for a new value on each get(). This class stores nothing between calls.
	 */
	private final Provider<PlaylistHeaderPresenter> presenterProvider;
	
	public PlaylistHeaderModule_PresenterFactory(PlaylistHeaderModule module, Provider<PlaylistHeaderPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static PlaylistHeaderModule_PresenterFactory create(PlaylistHeaderModule module, Provider<PlaylistHeaderPresenter> presenterProvider) {
		return new PlaylistHeaderModule_PresenterFactory(module, presenterProvider);
	}

	/**
	 * Does what get() does, for a presenter the caller provides. The null check is written out
	 * here and in get() separately, so both must stay in step.
	 */
	public static PlaylistHeaderContract.Presenter proxyPresenter(PlaylistHeaderModule instance, PlaylistHeaderPresenter presenter) {
		return Preconditions.checkNotNull(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PlaylistHeaderContract.Presenter get() {
		return Preconditions.checkNotNull(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
