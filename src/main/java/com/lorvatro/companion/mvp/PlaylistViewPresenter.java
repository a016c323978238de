/*
 * Fills the playlist list in one of three ways: a public playlist by slug, a video followed by its
 * related videos, or a user playlist by id. Each load clears the view, shows the loading state,
 * and records its key in one of playlistSlug, relatedSlug or userPlaylistId while setting the
 * other two to null. Results whose key no longer matches are dropped, so an older request cannot
 * overwrite a newer one. refreshPlaylist reruns whichever key is set. While a view is attached, a
 * relay from UserPlaylistManager reloads the user playlist whenever the user's videos change.
 */
package com.lorvatro.companion.mvp;

import static com.lorvatro.companion.mvp.PlaylistViewContract.STATE_EMPTY_USER_PLAYLIST;
import static com.lorvatro.companion.mvp.PlaylistViewContract.STATE_HIDE;
import static com.lorvatro.companion.mvp.PlaylistViewContract.STATE_LOADING;
import static com.lorvatro.companion.mvp.PlaylistViewContract.STATE_LOGIN_REQUIRED;
import static com.lorvatro.companion.mvp.PlaylistViewContract.STATE_NO_RESULTS;

import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.PlaylistDescriptionItem;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.JWPlaylistManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.util.CollectionUtils;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

import rx.Scheduler;
import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

public class PlaylistViewPresenter implements PlaylistViewContract.Presenter {

    /**
     * Collects the load subscriptions so that onViewDetached can cancel them. The relay is kept
     * apart in relayDisposable.
     */
    private final CompositeSubscriptionFactory subscriptionFactory;
    private PlaylistViewContract.View view;
    private JWPlaylistManager JWPlaylistManager;
    private LorvatroMediaService lorvatroMediaService;
    /**
     * The scheduler that loadRelated and loadSlug pass to observeOn before they touch the view.
     * loadUserPlaylist does not switch schedulers.
     */
    private Scheduler main;
    /**
     * The subscription to the user video relay. It is null or disposed when no relay is active.
     */
    private Disposable relayDisposable;
    /**
     * After any load, at most one of playlistSlug, userPlaylistId and relatedSlug is non-null, and
     * refreshPlaylist uses that one.
     */
    private String playlistSlug;
    private String userPlaylistId;
    private UserPlaylistManager userPlaylistManager;
    private String relatedSlug;
    private ResourceUtils resourceUtils;
    private Analytics analytics;

    public PlaylistViewPresenter(JWPlaylistManager JWPlaylistManager,
            LorvatroMediaService lorvatroMediaService, UserPlaylistManager userPlaylistManager,
            Scheduler main, ResourceUtils resourceUtils,
            Analytics analytics) {
        this.JWPlaylistManager = JWPlaylistManager;
        this.lorvatroMediaService = lorvatroMediaService;
        this.userPlaylistManager = userPlaylistManager;
        this.main = main;
        this.resourceUtils = resourceUtils;
        this.analytics = analytics;

        subscriptionFactory = new CompositeSubscriptionFactory();
    }

    /**
     * No footer call is made for a null or empty image url.
     */
    private void addCardSeparator(String cardSeparatorImage) {
        if (StringUtil.isNotEmpty(cardSeparatorImage)) {
            view.setCardFooterUrl(cardSeparatorImage);
        }
    }

    /**
     * Dispose is called only on a live subscription.
     */
    private void disposeRelay() {
        if (relayDisposable != null && !relayDisposable.isDisposed()) {
            relayDisposable.dispose();
            relayDisposable = null;
        }
    }

    // Reloads the current user playlist whenever the user's videos change
    private void setupUserRelay() {
        // The check stops a second attach from subscribing to the relay twice.
        if (relayDisposable == null || relayDisposable.isDisposed()) {
            // Each relay emission calls loadUserPlaylist with the current id. When a slug or
            // related list is shown, that id is null, so the call does nothing and the other list
            // is left alone.
            relayDisposable = userPlaylistManager.getUserVideoRelay().subscribe(
                    b -> loadUserPlaylist(userPlaylistId),
                    e -> Timber.e(e, "View relay error")
            );
        }
    }

    /**
     * A video slug wins over a playlist slug. With neither present, nothing loads and the view is
     * left unchanged.
     */
    @Override public void loadDeepLink(DeepLinkData data) {
        if (StringUtil.isNotEmpty(data.getVideoSlug())) {
            loadRelated(data.getVideoSlug());
        } else if (StringUtil.isNotEmpty(data.getPlaylistSlug())) {
            loadSlug(data.getPlaylistSlug());
        }
    }

    /**
     * Fetches the video for the slug and shows it as the list header. Its related ids then feed
     * getRelatedPlaylistVideos, and that result fills the list under a "related videos" header.
     */
    @Override public void loadRelated(String slug) {
        view.clearItems();
        view.setEmptyState(STATE_LOADING);

        relatedSlug = slug;
        playlistSlug = null;
        userPlaylistId = null;

        // Shows the video itself as list header, then loads its related videos below it
        subscriptionFactory.add(lorvatroMediaService.getVideoFromSlug(slug)
                .observeOn(main)
                .filter(wrapper -> slug.equals(relatedSlug)) // a later load has replaced this one
                .filter(wrapper -> wrapper != null)
                .doOnNext(
                        wrapper -> {
                            // Null wrappers have already been filtered out, so the else branch
                            // only covers a wrapper with no video. The filter after map then ends
                            // the chain, so no related load starts.
                            if (wrapper != null && wrapper.getVideo() != null) {
                                Video video = wrapper.getVideo();
                                video.setFirstPosition(true);
                                view.addListHeader(video);
                                view.setSelectedPosition();
                                analytics.logEvent(Events.EVENT_VIEW_ITEM, video.getId(),
                                        video.getName(), video.getSlug(), video.getOwnerNickname());
                            } else {
                                view.setEmptyState(STATE_NO_RESULTS);
                            }
                        }
                )
                .map(wrapper -> wrapper.getVideo())
                .filter(video -> video != null)
                .flatMap(video -> JWPlaylistManager.getRelatedPlaylistVideos(video.getRelated()))
                .subscribe(playlist -> {
                    // removeAll with a singleton null strips every null video before the list
                    // reaches the view.
                    if (playlist != null && CollectionUtils.isNotEmpty(playlist.getVideos())) {
                        playlist.getVideos().removeAll(Collections.singleton(null));
                        PlaylistHeaderItem header =
                                new PlaylistHeaderItem(null,
                                        resourceUtils.getString(R.string.label_related_videos),
                                        null, false, true);
                        view.addItem(header);
                        view.addItems(playlist.getVideos());
                        addCardSeparator(playlist.getCardSeparatorImage());
                    }
                    // Runs whether or not videos came back, so the view can work out its own empty
                    // state.
                    view.updateEmptyState();
                }, e -> {
                            Timber.e(e, "Error loading playlist");
                            view.updateEmptyState();
                        }
                ));
    }

    /**
     * Loads one public playlist by slug. A stale result is dropped by the filter after observeOn.
     */
    @Override public void loadSlug(String slug) {
        view.clearItems();
        view.setEmptyState(STATE_LOADING);

        playlistSlug = slug;
        userPlaylistId = null;
        relatedSlug = null;

        subscriptionFactory.add(lorvatroMediaService.getJWPlaylistFromSlug(slug)
                .map(wrapper -> wrapper.getJwPlaylist())
                .observeOn(main)
                .filter(playlist -> slug.equals(playlistSlug)) // a later load has replaced this one
                .subscribe(
                        playlist -> {
                            if (playlist != null && CollectionUtils.isNotEmpty(
                                    playlist.getVideos())) {
                                view.clearItems();
                                // This header is built as a non-user playlist, so the header
                                // presenter may offer follow for it.
                                view.addPlaylistHeader(
                                        new PlaylistHeaderItem(playlist.getId(),
                                                playlist.getTitle(),
                                                playlist.getSlug(),
                                                false,
                                                true));

                                // The description row is added only when the text is non-empty.
                                if (StringUtil.isNotEmpty(playlist.getDescription())) {
                                    view.addListHeader(new PlaylistDescriptionItem(
                                            playlist.getDescription()));
                                }

                                playlist.getVideos().removeAll(Collections.singleton(null));
                                view.addItems(playlist.getVideos());
                                view.setSelectedPosition();
                                addCardSeparator(playlist.getCardSeparatorImage());

                                analytics.logEvent(Events.EVENT_VIEW_ITEM, playlist.getId(),
                                        playlist.getTitle(), playlist.getSlug());
                            }
                            // Runs even when the playlist is null or has no videos, leaving the
                            // view to show its empty state.
                            view.updateEmptyState();
                        }, e -> {
                            // An error shows no results instead of leaving the loading state.
                            view.setEmptyState(STATE_NO_RESULTS);
                            Timber.e(e, "Error loading playlist");
                        }
                ));
    }

    /**
     * A null or empty id is ignored, and the current keys and view stay as they were.
     */
    @Override public void loadUserPlaylist(String playlistId) {
        if (StringUtil.isNotEmpty(playlistId)) {
            userPlaylistId = playlistId;
            playlistSlug = null;
            relatedSlug = null;

            view.clearItems();
            view.setEmptyState(STATE_LOADING);
            // Videos are tagged with the playlist id and collected into one list
            subscriptionFactory.add(userPlaylistManager.getPlaylist(userPlaylistId)
                    .filter(playlist -> playlist != null)
                    .filter(playlist -> playlistId.equals(userPlaylistId)) // a later load has replaced this one
                    .doOnNext(playlist -> {
                        view.addPlaylistHeader(
                                new PlaylistHeaderItem(userPlaylistId, playlist.getTitle(),
                                        playlist.getSlug(), true, playlist.isDeleteAllowed()));
                        if ("Favourites".equals(playlist.getTitle())) {
                            analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_FAVOURITES,
                                    Events.SLUG_FAVOURITES);
                        } else {
                            analytics.logEvent(Events.EVENT_VIEW_ITEM, userPlaylistId,
                                    Events.NAME_USER_PLAYLIST, null);
                        }
                    })
                    .map(playlist -> playlist.getVideos())
                    .flatMapIterable(list -> list)
                    .cast(Video.class)
                    .filter(video -> video != null)
                    .map(video -> {
                        video.setUserPlaylist(userPlaylistId);
                        return video;
                    })
                    .toList()
                    .filter(list -> playlistId.equals(userPlaylistId))
                    .subscribe(
                            list -> {
                                // A non-empty list hides the empty state before the items are
                                // added. An empty list shows the empty user playlist state
                                // instead.
                                if (CollectionUtils.isNotEmpty(list)) {
                                    view.setEmptyState(STATE_HIDE);
                                    view.addItems(list);
                                    view.setSelectedPosition();
                                } else {
                                    view.setEmptyState(STATE_EMPTY_USER_PLAYLIST);
                                }
                            }, e -> {
                                view.setEmptyState(STATE_NO_RESULTS);
                                Timber.e(e, "Error loading playlist");
                            }));
        }
    }

    /**
     * Clearing all three keys makes later refreshPlaylist and relay calls do nothing until a new
     * load runs.
     */
    @Override public void myLorvatroLoggedOut() {
        view.clearItems();
        view.setEmptyState(STATE_LOGIN_REQUIRED);
        playlistSlug = null;
        userPlaylistId = null;
        relatedSlug = null;
    }

    @Override public void onRegisterLoginClicked() {
        // Passes 0, not a message resource id.
        view.goToLoginScreen(0);
    }

    /**
     * The view must be stored before the relay starts, because a relay emission can lead to view
     * calls.
     */
    @Override public void onViewAttached(PlaylistViewContract.View view) {
        this.view = view;
        setupUserRelay();
    }

    /**
     * The view is set to null, then the relay and all load subscriptions are cancelled, so none of
     * them call the detached view later.
     */
    @Override public void onViewDetached() {
        view = null;
        disposeRelay();
        subscriptionFactory.clear();
    }

    /**
     * Checks the keys in order: slug, then related, then user playlist. With none set, nothing
     * happens.
     */
    @Override public void refreshPlaylist() {
        if (playlistSlug != null) {
            loadSlug(playlistSlug);
        } else if (relatedSlug != null) {
            loadRelated(relatedSlug);
        } else if (userPlaylistId != null) {
            loadUserPlaylist(userPlaylistId);
        }
    }
}
