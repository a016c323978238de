/*
 * Supplies SearchActivityContract.Presenter for Dagger. get() draws a SearchActivityPresenter from
 * presenterProvider, passes it to SearchActivityModule.providesSearchActivityPresenter, and throws
 * NullPointerException with a fixed message when that returns null. Construction works through
 * either create() or the public constructor.
 */
package com.lorvatro.companion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorvatro.companion.mvp.SearchActivityContract;
import com.lorvatro.companion.mvp.SearchActivityPresenter;

import javax.inject.Provider;

public final class SearchActivityModule_ProvidesSearchActivityPresenterFactory implements Factory<SearchActivityContract.Presenter> {

	private final SearchActivityModule module;
	
	/**
	 * Consulted on each get(). The factory keeps no presenter, so any sharing depends on this
	 * provider.
	 */
	private final Provider<SearchActivityPresenter> presenterProvider;
	
	public SearchActivityModule_ProvidesSearchActivityPresenterFactory(SearchActivityModule module, Provider<SearchActivityPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static SearchActivityModule_ProvidesSearchActivityPresenterFactory create(SearchActivityModule module, Provider<SearchActivityPresenter> presenterProvider) {
		return new SearchActivityModule_ProvidesSearchActivityPresenterFactory(module, presenterProvider);
	}

	/**
	 * Static version of get() for a presenter supplied by the caller. Its null check is a separate
	 * copy of the one in get(), so both need the same edits.
	 */
	public static SearchActivityContract.Presenter proxyProvidesSearchActivityPresenter(SearchActivityModule instance, SearchActivityPresenter presenter) {
		return Preconditions.checkNotNull(instance.providesSearchActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SearchActivityContract.Presenter get() {
		// A null from the provider comes back out of the module method and is caught here.
		return Preconditions.checkNotNull(module.providesSearchActivityPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
