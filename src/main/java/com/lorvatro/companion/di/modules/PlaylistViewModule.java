/*
 * Exposes PlaylistViewPresenter as PlaylistViewContract.Presenter under FragmentScope. The method
 * returns its argument with no wrapping or checks.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.PlaylistViewContract;
import com.lorvatro.companion.mvp.PlaylistViewPresenter;

public class PlaylistViewModule {

    @FragmentScope
    protected PlaylistViewContract.Presenter providesPresenter(PlaylistViewPresenter playlistViewPresenter){
        return playlistViewPresenter;
    }

}
