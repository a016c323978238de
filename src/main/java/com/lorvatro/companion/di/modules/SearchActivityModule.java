/*
 * Exposes SearchActivityPresenter as SearchActivityContract.Presenter under ActivityScope,
 * returning the given presenter unchanged.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.ActivityScope;
import com.lorvatro.companion.mvp.SearchActivityContract;
import com.lorvatro.companion.mvp.SearchActivityPresenter;

public class SearchActivityModule {

	@ActivityScope
	SearchActivityContract.Presenter providesSearchActivityPresenter(SearchActivityPresenter presenter){
		return presenter;
	}
}
