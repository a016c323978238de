package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.PlaylistHeaderContract;
import com.lorvatro.companion.mvp.PlaylistHeaderPresenter;

import javax.a.a_2;

public final class PlaylistHeaderModule_PresenterFactory implements b_2<PlaylistHeaderContract.Presenter> {

	private final PlaylistHeaderModule module;
	
	private final a_2<PlaylistHeaderPresenter> presenterProvider;
	
	public PlaylistHeaderModule_PresenterFactory(PlaylistHeaderModule module, a_2<PlaylistHeaderPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static PlaylistHeaderModule_PresenterFactory create(PlaylistHeaderModule module, a_2<PlaylistHeaderPresenter> presenterProvider) {
		return new PlaylistHeaderModule_PresenterFactory(module, presenterProvider);
	}

	public static PlaylistHeaderContract.Presenter proxyPresenter(PlaylistHeaderModule instance, PlaylistHeaderPresenter presenter) {
		return c_2.a(instance.presenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PlaylistHeaderContract.Presenter get() {
		return c_2.a(module.presenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
