/*
 * Contract of the related-videos screen: the presenter receives a video slug or deep-link data and
 * tells the view which one to load.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.DeepLinkData;

public interface RelatedActivityContract {

  interface View extends PresenterView {

    void goToLoginScreen();

    void showToast(int messageId);

    void loadDeepLink(DeepLinkData deepLinkData);

    void loadRelatedPlaylist(String videoSlug);
  }

  interface Presenter extends BasePresenter<View> {

    void load(String videoSlug);

    void loadDeepLink(DeepLinkData deepLinkData);
  }
}
