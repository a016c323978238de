/*
 * Feeds a view the current user's playlists and reloads them whenever the playlist manager's user
 * relay emits, for as long as a view is attached. onViewAttached stores the view and subscribes to
 * the relay at most once; every relay emission calls load. load shows a spinner, then either adds
 * the items and hides the empty view, or shows the empty view. onViewDetached clears the view,
 * disposes the relay and clears pending playlist requests, so a later attach starts fresh.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.CollectionUtils;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.StringUtil;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class UserPlaylistPresenter implements UserPlaylistContract.Presenter {

  private UserPlaylistManager userPlaylistManager;
  private final CompositeSubscriptionFactory subscriptionFactory;
  private UserPlaylistContract.View view;

  private Disposable userRelayDisposable;

  public UserPlaylistPresenter(UserPlaylistManager userPlaylistManager) {
    this.userPlaylistManager = userPlaylistManager;

    subscriptionFactory = new CompositeSubscriptionFactory();
  }

  /**
   * The reference is set to null only after a live subscription is disposed, so setupUserRelay
   * later finds it null or disposed and subscribes again.
   */
  private void disposeRelay() {
    if (userRelayDisposable != null && !userRelayDisposable.isDisposed()) {
      userRelayDisposable.dispose();
      userRelayDisposable = null;
    }
  }

  private void setupUserRelay() {
    if (userRelayDisposable == null || userRelayDisposable.isDisposed()) {
      userRelayDisposable = userPlaylistManager.getUserVideoRelay()
              .subscribe(playlistItemResponse -> load(),
                      throwable -> Timber.e(throwable, "User relay error"));
    }
  }

  @Override public void load() {
    // Returns early before attach or after detach, since both callbacks below call the view.
    if (view == null) return;

    view.showLoading();

    subscriptionFactory.add(userPlaylistManager.getUserPlaylists()
            .subscribe(userPlaylistItems -> {
              view.hideLoading();
              if (CollectionUtils.isNotEmpty(userPlaylistItems)) {
                view.addItems(userPlaylistItems);
                view.hideEmptyView();
              } else {
                view.showEmptyView();
              }
            }, throwable -> {
              view.hideLoading();
              view.showEmptyView();
              Timber.e(throwable, "Error loading user playlists");
            })
    );
  }

  @Override public void onPlaylistClicked(UserPlaylistItem userPlaylistItem) {
    if (StringUtil.isNotEmpty(userPlaylistItem.getId())) {
      view.goToPlaylist(userPlaylistItem.getTitle(), userPlaylistItem.getId());
    }
  }

  @Override public void onViewAttached(UserPlaylistContract.View view) {
    this.view = view;
    setupUserRelay();
  }

  @Override public void onViewDetached() {
    view = null;
    disposeRelay();
    subscriptionFactory.clear();
  }
}
