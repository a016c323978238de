/*
 * Exposes UserPlaylistHolderPresenter as UserPlaylistHolderContract.Presenter under FragmentScope
 * by returning the argument unchanged.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.UserPlaylistHolderContract;
import com.lorvatro.companion.mvp.UserPlaylistHolderPresenter;

public class UserPlaylistHolderModule {

  @FragmentScope
  protected UserPlaylistHolderContract.Presenter presenter(UserPlaylistHolderPresenter presenter) {
    return presenter;
  }
}
