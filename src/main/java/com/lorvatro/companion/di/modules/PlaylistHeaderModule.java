/*
 * Binds PlaylistHeaderPresenter to the PlaylistHeaderContract.Presenter interface by returning the
 * argument unchanged, under FragmentScope.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.PlaylistHeaderContract;
import com.lorvatro.companion.mvp.PlaylistHeaderPresenter;

public class PlaylistHeaderModule {

	@FragmentScope
	protected PlaylistHeaderContract.Presenter presenter(PlaylistHeaderPresenter presenter){
		return presenter;
	}
}
