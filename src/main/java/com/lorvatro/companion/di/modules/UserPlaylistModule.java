/*
 * Binds UserPlaylistPresenter as UserPlaylistContract.Presenter for ActivityScope by handing back
 * the given instance; subclasses may override presenter.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.ActivityScope;
import com.lorvatro.companion.mvp.UserPlaylistContract;
import com.lorvatro.companion.mvp.UserPlaylistPresenter;

public class UserPlaylistModule {

  @ActivityScope
  protected UserPlaylistContract.Presenter presenter(UserPlaylistPresenter presenter) {
    return presenter;
  }
}
