/*
 * Maps PlaylistDialogPresenter to the PlaylistDialogContract.Presenter interface under
 * FragmentScope, returning the argument itself.
 */
package com.lorvatro.companion.di.modules;

import kotlin.jvm.internal.Intrinsics;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.PlaylistDialogContract;
import com.lorvatro.companion.mvp.PlaylistDialogPresenter;

public final class PlaylistDialogModule {

    @FragmentScope
    public final PlaylistDialogContract.Presenter presenter(PlaylistDialogPresenter presenter){
        // Kotlin runtime check: a null argument throws an exception naming the parameter before
        // anything is returned.
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        return presenter;
    }
}
