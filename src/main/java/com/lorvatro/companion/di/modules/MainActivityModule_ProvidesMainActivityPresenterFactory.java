/*
 * Provides MainActivityContract.Presenter for Dagger. get() takes a MainActivityPresenter from
 * presenterProvider, hands it to MainActivityModule.providesMainActivityPresenter, and throws
 * NullPointerException if that returns null. create() and the public constructor build the same
 * object.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.MainActivityContract;
import com.lorvatro.companion.mvp.MainActivityPresenter;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesMainActivityPresenterFactory implements Factory<MainActivityContract.Presenter> {

	private final MainActivityModule module;
	
	private final Provider<MainActivityPresenter> presenterProvider;
	
	public MainActivityModule_ProvidesMainActivityPresenterFactory(MainActivityModule module, Provider<MainActivityPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static MainActivityModule_ProvidesMainActivityPresenterFactory create(MainActivityModule module, Provider<MainActivityPresenter> presenterProvider) {
		return new MainActivityModule_ProvidesMainActivityPresenterFactory(module, presenterProvider);
	}

	/**
	 * Runs the same null-checked module call as get(), but with a presenter supplied by the
	 * caller. The two copies of the check are separate code and must be kept alike.
	 */
	public static MainActivityContract.Presenter proxyProvidesMainActivityPresenter(MainActivityModule instance, MainActivityPresenter presenter) {
		return Preconditions.checkNotNull(instance.providesMainActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MainActivityContract.Presenter get() {
		// A null from the provider passes straight through the module method and is caught by this
		// check.
		return Preconditions.checkNotNull(module.providesMainActivityPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
