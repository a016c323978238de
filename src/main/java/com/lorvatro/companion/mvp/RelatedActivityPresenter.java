/*
 * Passes each request straight to the attached view without doing any work of its own. Both load
 * methods need an attached view, because onViewDetached sets it to null.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.DeepLinkData;

public class RelatedActivityPresenter implements RelatedActivityContract.Presenter {

  private RelatedActivityContract.View view;

  @Override
  public void load(String videoSlug) {
    view.loadRelatedPlaylist(videoSlug);
  }

  @Override
  public void loadDeepLink(DeepLinkData deepLinkData) {
    view.loadDeepLink(deepLinkData);
  }

  @Override
  public void onViewAttached(RelatedActivityContract.View view) {
    this.view = view;
  }

  @Override
  public void onViewDetached() {
    view = null;
  }
}
