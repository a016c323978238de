package com.lorvatro.companion.di.modules;

import b.b.b.j;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.PlaylistDialogContract;
import com.lorvatro.companion.mvp.PlaylistDialogPresenter;

public final class PlaylistDialogModule {

    @FragmentScope
    public final PlaylistDialogContract.Presenter presenter(PlaylistDialogPresenter presenter){
        j.b(presenter, "presenter");
        return presenter;
    }
}
