package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.PlaylistViewContract;
import com.lorvatro.companion.mvp.PlaylistViewPresenter;

import javax.a.a_2;

public final class PlaylistViewModule_ProvidesPresenterFactory implements b_2<PlaylistViewContract.Presenter> {

	private final PlaylistViewModule module;
	
	private final a_2<PlaylistViewPresenter> presenterProvider;
	
	public PlaylistViewModule_ProvidesPresenterFactory(PlaylistViewModule module, a_2<PlaylistViewPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static PlaylistViewModule_ProvidesPresenterFactory create(PlaylistViewModule module, a_2<PlaylistViewPresenter> presenterProvider) {
		return new PlaylistViewModule_ProvidesPresenterFactory(module, presenterProvider);
	}

	public static PlaylistViewContract.Presenter proxyProvidesPresenter(PlaylistViewModule instance, PlaylistViewPresenter presenter) {
		return c_2.a(instance.providesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PlaylistViewContract.Presenter get() {
		return c_2.a(module.providesPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
