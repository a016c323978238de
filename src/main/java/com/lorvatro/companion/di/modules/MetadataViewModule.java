/*
 * Binds MetadataViewPresenter to the MetadataViewContract.Presenter interface, passing the
 * argument through unchanged, under FragmentScope.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.MetadataViewContract;
import com.lorvatro.companion.mvp.MetadataViewPresenter;

public class MetadataViewModule {

	@FragmentScope
	protected MetadataViewContract.Presenter presenter(MetadataViewPresenter presenter){
		return presenter;
	}
}
