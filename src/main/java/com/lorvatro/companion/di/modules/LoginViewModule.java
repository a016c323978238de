/*
 * Binds the concrete LoginViewPresenter to the LoginViewContract.Presenter interface by returning
 * the argument unchanged, under FragmentScope.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.LoginViewContract;
import com.lorvatro.companion.mvp.LoginViewPresenter;

public class LoginViewModule {

    @FragmentScope
    protected LoginViewContract.Presenter presenter(LoginViewPresenter presenter) {
        return presenter;
    }
}
