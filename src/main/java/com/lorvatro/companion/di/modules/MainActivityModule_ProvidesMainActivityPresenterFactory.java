package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.MainActivityContract;
import com.lorvatro.companion.mvp.MainActivityPresenter;

import javax.a.a_2;

public final class MainActivityModule_ProvidesMainActivityPresenterFactory implements b_2<MainActivityContract.Presenter> {

	private final MainActivityModule module;
	
	private final a_2<MainActivityPresenter> presenterProvider;
	
	public MainActivityModule_ProvidesMainActivityPresenterFactory(MainActivityModule module, a_2<MainActivityPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static MainActivityModule_ProvidesMainActivityPresenterFactory create(MainActivityModule module, a_2<MainActivityPresenter> presenterProvider) {
		return new MainActivityModule_ProvidesMainActivityPresenterFactory(module, presenterProvider);
	}

	public static MainActivityContract.Presenter proxyProvidesMainActivityPresenter(MainActivityModule instance, MainActivityPresenter presenter) {
		return c_2.a(instance.providesMainActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MainActivityContract.Presenter get() {
		return c_2.a(module.providesMainActivityPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
