/*
 * Exposes MainActivityPresenter as the MainActivityContract.Presenter interface, returning the
 * given object as is, marked with ActivityScope.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.ActivityScope;
import com.lorvatro.companion.mvp.MainActivityContract;
import com.lorvatro.companion.mvp.MainActivityPresenter;

public class MainActivityModule {

    @ActivityScope
    MainActivityContract.Presenter providesMainActivityPresenter(MainActivityPresenter presenter){
        return presenter;
    }
}
