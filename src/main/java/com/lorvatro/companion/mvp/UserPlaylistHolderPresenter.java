/*
 * Binds one user playlist to a list row and carries out its menu actions. load stores the item and
 * fills in the title, image and a pluralised video count; each later action reads that stored
 * item, so load must run first. Delete and rename take two steps: the first call only opens a
 * dialog, and the confirm callback calls UserPlaylistManager and reports the boolean outcome as a
 * toast. Sharing fetches the current user id from LoginManager to build the share text.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.R;
import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.NumberFormatUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

import timber.log.Timber;

public class UserPlaylistHolderPresenter implements UserPlaylistHolderContract.Presenter {
    private final CompositeSubscriptionFactory subscriptionFactory;

    private ResourceUtils resourceUtils;
    private UserPlaylistHolderContract.Video view;
    private UserPlaylistManager userPlaylistManager;
    private LoginManager loginManager;
    /**
     * Set by load; the menu, delete, rename and share handlers all dereference it.
     */
    private UserPlaylistItem userPlaylistItem;
    private Analytics analytics;

    public UserPlaylistHolderPresenter(UserPlaylistManager userPlaylistManager,
                                       ResourceUtils resourceUtils,
                                       LoginManager loginManager,
                                       Analytics analytics) {
        this.userPlaylistManager = userPlaylistManager;
        this.resourceUtils = resourceUtils;
        this.loginManager = loginManager;
        this.analytics = analytics;

        subscriptionFactory = new CompositeSubscriptionFactory();
    }

    @Override
    public void load(UserPlaylistItem data) {
        userPlaylistItem = data;

        String title = data.getTitle();
        String image = data.getImage();
        int videoCount = data.getVideoCount();

        // An empty title or image skips the setter, leaving whatever the view already shows.
        if (StringUtil.isNotEmpty(title)) {
            view.setTitle(title);
        }

        if (StringUtil.isNotEmpty(image)) {
            view.setImage(image);
        }

        // videoCount selects the plural form for the locale, and formatCount supplies the number
        // shown in it.
        String videoCountString = resourceUtils.getQuantityString(R.plurals.plural_videos, videoCount, NumberFormatUtils.formatCount(videoCount));
        view.setVideoCount(videoCountString);
    }

    @Override
    public void onConfirmDeletePlaylistClicked() {
        subscriptionFactory.add(
                userPlaylistManager.deletePlaylist(userPlaylistItem.getId())
                        .subscribe(success -> {
                            // A false result and an error both end in the same error toast; only
                            // true reports deletion.
                            view.showToast(success ? R.string.label_playlist_deleted : R.string.error_deleting_playlist);
                        }, throwable -> {
                            Timber.e(throwable, "Error deleting playlist");
                            view.showToast(R.string.error_deleting_playlist);
                        }));
    }

    @Override
    public void onDeletePlaylistClicked() {
        view.showConfirmDeleteDialog();
    }

    @Override
    public void onPlaylistMenuClicked() {
        // Playlists that allow deletion get the full menu; others get the favourite menu.
        if (userPlaylistItem.isDeleteAllowed()) {
            view.displayMenu(R.menu.menu_playlist_item);
        } else {
            view.displayMenu(R.menu.menu_playlist_item_favourite);
        }
    }

    @Override
    public void onPlaylistTitleUpdated(String text) {
        // Empty text is ignored, with no request and no toast.
        if (StringUtil.isNotEmpty(text)) {
            subscriptionFactory.add(
                    userPlaylistManager.updatePlaylistTitle(userPlaylistItem.getId(), text)
                            .subscribe(success -> {
                                if (success) {
                                    view.showToast(R.string.label_title_updated);
                                    // The row title changes only after updatePlaylistTitle emits
                                    // true, so a failed rename keeps the old title.
                                    view.setTitle(text);
                                } else {
                                    view.showToast(R.string.error_updating_playlist);
                                }
                            }, throwable -> {
                                Timber.e(throwable, "Error updating playlist title");
                                view.showToast(R.string.error_updating_playlist);
                            }));
        }
    }

    @Override
    public void onRenamePlaylistClicked() {
        view.showPlaylistNameUpdateDialog();
    }

    @Override
    public void onSharePlaylistClicked() {
        subscriptionFactory.add(
                loginManager.getCurrentUserID().subscribe(userId -> {

                    // Joins three parts with slashes: the URL string resource, the user id and the
                    // playlist id, so a base B, user abc and playlist 42 give B/abc/42.
                    view.showShareDialog(String.format("%s/%s/%s", resourceUtils.getString(R.string.string_url_lorvatro), userId,  userPlaylistItem.getId()));

                    // The share event carries the playlist id and title.
                    analytics.logEvent(Events.EVENT_SHARE, userPlaylistItem.getId(), userPlaylistItem.getTitle(), null);

                }, throwable -> Timber.e(throwable, "Error getting current user id for playlist sharing")));
    }

    @Override
    public void onViewAttached(UserPlaylistHolderContract.Video view) {
        this.view = view;
    }

    @Override
    public void onViewDetached() {
        view = null;
        subscriptionFactory.clear();
    }
}
