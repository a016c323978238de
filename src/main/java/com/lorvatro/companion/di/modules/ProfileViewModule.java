/*
 * Binds ProfileViewPresenter to the ProfileViewContract.Presenter interface, returning the
 * argument unchanged, under ActivityScope.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.ActivityScope;
import com.lorvatro.companion.mvp.ProfileViewContract;
import com.lorvatro.companion.mvp.ProfileViewPresenter;

public class ProfileViewModule {

    @ActivityScope
    protected ProfileViewContract.Presenter presenter(ProfileViewPresenter presenter){
        return presenter;
    }
}
