package com.lorvatro.companion.di.modules;

import a.a.b_2;
import a.a.c_2;

import com.lorvatro.companion.mvp.SearchActivityContract;
import com.lorvatro.companion.mvp.SearchActivityPresenter;

import javax.a.a_2;

public final class SearchActivityModule_ProvidesSearchActivityPresenterFactory implements b_2<SearchActivityContract.Presenter> {

	private final SearchActivityModule module;
	
	private final a_2<SearchActivityPresenter> presenterProvider;
	
	public SearchActivityModule_ProvidesSearchActivityPresenterFactory(SearchActivityModule module, a_2<SearchActivityPresenter> presenterProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	public static SearchActivityModule_ProvidesSearchActivityPresenterFactory create(SearchActivityModule module, a_2<SearchActivityPresenter> presenterProvider) {
		return new SearchActivityModule_ProvidesSearchActivityPresenterFactory(module, presenterProvider);
	}

	public static SearchActivityContract.Presenter proxyProvidesSearchActivityPresenter(SearchActivityModule instance, SearchActivityPresenter presenter) {
		return c_2.a(instance.providesSearchActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SearchActivityContract.Presenter get() {
		return c_2.a(module.providesSearchActivityPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
