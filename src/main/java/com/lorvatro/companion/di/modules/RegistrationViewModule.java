/*
 * Binds RegistrationViewPresenter to the RegistrationViewContract.Presenter interface under
 * FragmentScope by returning the argument as given.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.RegistrationViewContract;
import com.lorvatro.companion.mvp.RegistrationViewPresenter;

public class RegistrationViewModule {
    @FragmentScope
    protected RegistrationViewContract.Presenter presenter(RegistrationViewPresenter presenter){
        return presenter;
    }
}
