/*
 * Exposes PromoImageHolderPresenter as the PromoImageHolderContract.Presenter interface under
 * FragmentScope, returning the given object unchanged.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.PromoImageHolderContract;
import com.lorvatro.companion.mvp.PromoImageHolderPresenter;

public class PromoImageHolderModule {

    @FragmentScope
    protected PromoImageHolderContract.Presenter providesPresenter(PromoImageHolderPresenter presenter){
        return presenter;
    }
}
