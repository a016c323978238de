/*
 * Binds RelatedActivityPresenter to the RelatedActivityContract.Presenter interface under
 * ActivityScope, returning the argument unchanged.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.ActivityScope;
import com.lorvatro.companion.mvp.RelatedActivityContract;
import com.lorvatro.companion.mvp.RelatedActivityPresenter;

public class RelatedActivityModule {
    @ActivityScope
    protected RelatedActivityContract.Presenter presenter(RelatedActivityPresenter presenter){
        return presenter;
    }
}
