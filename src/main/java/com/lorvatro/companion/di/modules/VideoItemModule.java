/*
 * Binds VideoItemPresenter as VideoItemContract.Presenter under FragmentScope, returning the
 * argument itself rather than a new object.
 */
package com.lorvatro.companion.di.modules;

import com.lorvatro.companion.di.scopes.FragmentScope;
import com.lorvatro.companion.mvp.VideoItemContract;
import com.lorvatro.companion.mvp.VideoItemPresenter;

public class VideoItemModule {

  @FragmentScope
  protected VideoItemContract.Presenter presenter(VideoItemPresenter presenter) {
    return presenter;
  }
}
