/*
 * Binds the onboarding presenter contract to UserOnBoardingPresenter in activity scope, returning
 * the injected presenter unchanged.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.ActivityScope;
import com.lorvatro.companion.mvp.UserOnBoardingContract;
import com.lorvatro.companion.mvp.UserOnBoardingPresenter;

public class LoginActivityModule {

    @ActivityScope
    protected UserOnBoardingContract.Presenter presenter(UserOnBoardingPresenter presenter) {
        return presenter;
    }
}
