/*
 * Controls a playlist's header: it sets the title, chooses between a follow button and a user
 * menu, and runs follow, unfollow, rename, delete and share requests through UserPlaylistManager
 * and LoginManager. onViewAttached must run before bind and before any handler, because they all
 * write to the view. bind must run before the menu, delete, rename and share handlers, because
 * they read the stored header. Follow state is cached in isFollowing, which the lookup in bind and
 * the follow result handlers update. Every subscription goes into one
 * CompositeSubscriptionFactory, and onViewDetached clears it so pending results stop arriving.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.LorvatroAPIException;
import com.lorvatro.companion.FollowPlaylistResponse;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

import timber.log.Timber;

public class PlaylistHeaderPresenter implements PlaylistHeaderContract.Presenter {

    /**
     * Holds every subscription started by this presenter, including the nested ones, so that
     * onViewDetached can cancel them all at once.
     */
    private final CompositeSubscriptionFactory subscriptionFactory;
    private UserPlaylistManager userPlaylistManager;
    private LoginManager loginManager;
    private Analytics analytics;
    private PlaylistHeaderContract.View view;
    /**
     * Set by bind; the click handlers read its playlist id, title, slug and delete flag.
     */
    private PlaylistHeaderItem header;
    private ResourceUtils resourceUtils;
    /**
     * The last known follow state, which decides whether onFollowClicked follows or unfollows. It
     * is false until the lookup in bind finishes, so a click made before then sends a follow
     * request.
     */
    private boolean isFollowing;

    public PlaylistHeaderPresenter(UserPlaylistManager userPlaylistManager, LoginManager loginManager,
            ResourceUtils resourceUtils, Analytics analytics) {
        this.userPlaylistManager = userPlaylistManager;
        this.loginManager = loginManager;
        this.resourceUtils = resourceUtils;
        this.analytics = analytics;

        subscriptionFactory = new CompositeSubscriptionFactory();
    }

    /**
     * onFollowClicked hid the button before the request, so this handler shows Follow again and
     * leaves isFollowing unchanged. A LorvatroAPIException shows its own message as a toast; any
     * other error shows the generic string.
     */
    private void followFailure(Throwable e) {
        Timber.e(e, "Error following playlist");
        view.showFollow();
        if (e instanceof LorvatroAPIException) {
            view.showToast(e.getMessage());
        } else {
            view.showToast(R.string.error_following_playlist);
        }
    }

    /**
     * A response that arrives but reports no success puts the button back to Follow. Only a
     * successful follow changes the state to true and logs an analytics event.
     */
    private void followSuccessful(FollowPlaylistResponse response) {
        if (response.isSuccessful()) {
            view.showFollowing();
            isFollowing = true;
            analytics.logEvent(Events.EVENT_FOLLOW, header.getPlaylistId(),
                    header.getTitle(), header.getSlug());
        } else {
            view.showFollow();
            isFollowing = false;
        }
    }

    /**
     * This mirrors followFailure: the request was an unfollow, so the button goes back to
     * Following and isFollowing stays true.
     */
    private void unfollowFailure(Throwable e) {
        Timber.e(e, "Error unfollowing playlist");
        view.showFollowing();
        if (e instanceof LorvatroAPIException) {
            view.showToast(e.getMessage());
        } else {
            view.showToast(R.string.error_unfollowing_playlist);
        }
    }

    /**
     * A successful unfollow sets the state to false and logs EVENT_UNFOLLOW. An unsuccessful
     * response restores Following and true.
     */
    private void unfollowSuccessful(FollowPlaylistResponse response) {
        if (response.isSuccessful()) {
            view.showFollow();
            isFollowing = false;
            analytics.logEvent(Events.EVENT_UNFOLLOW, header.getPlaylistId(),
                    header.getTitle(), header.getSlug());
        } else {
            view.showFollowing();
            isFollowing = true;
        }
    }

    /**
     * There are three cases. A user's own playlist never shows follow, and its menu is enabled
     * only when deletion is allowed. A header with no playlist id hides follow. Otherwise the
     * current user id is fetched: a non-empty id triggers the follow-status lookup, and an empty
     * one shows Follow so that a click leads to the login screen.
     */
    @Override public void bind(PlaylistHeaderItem header) {
        this.header = header;
        view.setTitle(header.getTitle());

        if (header.isUserPlaylist()) {
            view.hideFollow();
            if (header.isDeleteAllowed()) {
                view.enableUserMenu();
            } else {
                view.disableUserMenu();
            }
        } else if (StringUtil.isEmpty(header.getPlaylistId())) {
            view.hideFollow();
        } else {
            // Follow state is only known for logged-in users
            subscriptionFactory.add(loginManager.getCurrentUserID().subscribe(s -> {
                if (StringUtil.isNotEmpty(s)) {
                    // The inner lookup is added to the same factory so that detaching cancels it
                    // too. The emitted boolean becomes isFollowing and picks the button.
                    subscriptionFactory.add(userPlaylistManager.isFollowingPlaylist(header.getPlaylistId())
                            .subscribe(b -> {
                                        isFollowing = b;
                                        if (b) {
                                            view.showFollowing();
                                        } else {
                                            view.showFollow();
                                        }
                                    }, e -> Timber.e(e, "Error checking playlist follow status")));
                } else {
                    view.showFollow();
                }
            }, e -> Timber.e(e, "Error validating login")));
        }
    }

    /**
     * After logout the header falls back to the favourites label, with follow and the user menu
     * both turned off.
     */
    @Override public void myLorvatroLoggedOut() {
        view.setTitle(resourceUtils.getString(R.string.label_favourites));
        view.hideFollow();
        view.disableUserMenu();
    }

    /**
     * Deletes by the bound header's id. A false result and an error both show the same error
     * toast, and only a true result logs the delete event, which carries the title only.
     */
    @Override public void onConfirmDeletePlaylistClicked() {
        subscriptionFactory.add(userPlaylistManager.deletePlaylist(header.getPlaylistId()).subscribe(b -> {
            if (b) {
                view.showToast(R.string.label_playlist_deleted);
                analytics.logEvent(Events.EVENT_PLAYLIST_DELETE, null, header.getTitle(), null);
            } else {
                view.showToast(R.string.error_deleting_playlist);
            }
        }, e -> {
            Timber.e(e, "Error deleting playlist");
            view.showToast(R.string.error_deleting_playlist);
        }));
    }

    @Override public void onDeletePlaylistClicked() {
        view.showConfirmDeleteDialog();
    }

    /**
     * Login is checked again on every click. The button is hidden while the request runs, and the
     * result handlers bring it back. For example, with isFollowing true, unfollowPlaylist runs,
     * and a successful response sets the state to false and shows Follow.
     */
    @Override public void onFollowClicked() {
        subscriptionFactory.add(loginManager.getCurrentUserID().subscribe(s -> {
            if (StringUtil.isNotEmpty(s)) {
                view.hideFollow();
                if (isFollowing) {
                    subscriptionFactory.add(userPlaylistManager.unfollowPlaylist(header.getPlaylistId())
                            .subscribe((response) -> unfollowSuccessful(response), e -> unfollowFailure(e)));
                } else {
                    subscriptionFactory.add(userPlaylistManager.followPlaylist(header.getPlaylistId())
                            .subscribe((response) -> followSuccessful(response), e -> followFailure(e)));
                }
            } else {
                // A user with an empty id is sent to login with an explanation message, and no
                // request is made.
                view.goToLoginScreen(R.string.label_please_register_or_login_to_use_this_feature);
            }
        }, e -> Timber.e(e, "Error validating login")));
    }

    /**
     * When deletion is not allowed the click does nothing.
     */
    @Override public void onMenuClicked() {
        if (header.isDeleteAllowed()) {
            view.showMenu(R.menu.menu_playlist_item);
        }
    }

    /**
     * An empty title is ignored without a request. The view title changes only after the manager
     * reports success, so a failure leaves the old title shown.
     */
    @Override public void onPlaylistTitleUpdated(String s) {
        if (StringUtil.isNotEmpty(s)) {
            subscriptionFactory.add(userPlaylistManager.updatePlaylistTitle(header.getPlaylistId(), s).subscribe(b -> {
                if (b) {
                    view.showToast(R.string.label_title_updated);
                    view.setTitle(s);
                } else {
                    view.showToast(R.string.error_updating_playlist);
                }
            }, e -> {
                Timber.e(e, "Error updating playlist title");
                view.showToast(R.string.error_updating_playlist);
            }));
        }
    }

    @Override public void onRenamePlaylistClicked() {
        view.showPlaylistNameUpdateDialog();
    }

    /**
     * The share link is built as base/userId/playlistId. For example, base "B", user "u1" and
     * playlist "p9" give "B/u1/p9". The share event is logged once the dialog is shown.
     */
    @Override public void onSharePlaylistClicked() {
        subscriptionFactory.add(loginManager.getCurrentUserID().subscribe(s -> {
            view.showShareDialog(String.format("%s/%s/%s",
                    resourceUtils.getString(R.string.string_url_lorvatro),
                    s,
                    header.getPlaylistId()));
            analytics.logEvent(Events.EVENT_SHARE, header.getPlaylistId(), header.getTitle(),
                    header.getSlug());
        }, e -> Timber.e(e, "Error getting current user id for playlist sharing")));
    }

    /**
     * Must run first, because bind and every handler call methods on the stored view.
     */
    @Override public void onViewAttached(PlaylistHeaderContract.View view) {
        this.view = view;
    }

    /**
     * Cancels all pending requests, so their success or error handlers no longer reach the view.
     */
    @Override public void onViewDetached() {
        subscriptionFactory.clear();
    }
}
