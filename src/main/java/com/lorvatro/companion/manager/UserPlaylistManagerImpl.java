/*
 * Wraps the remote user-playlist service so that each operation first resolves the current user id
 * from the login manager, calls the service with that id, and delivers the result on the main
 * scheduler behind a shared error handler. Create, rename, delete and unfollow publish a
 * UserPlaylistUpdate on the playlist relay once they succeed. Playlist deletion and video removal
 * push true on the video relay, so observers can refresh without polling. A synchronized set of
 * followed playlist ids acts as an in-memory cache: fetching followed playlists and successful
 * follows add to it, successful unfollows remove from it, and isFollowingPlaylist reads it before
 * going to the network.
 */
package com.lorvatro.companion.manager;

import com.jakewharton.rxrelay2.PublishRelay;
import com.lorvatro.companion.AddVideoToPlaylistRequest;
import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.CollectionResponseWrapper;
import com.lorvatro.companion.DeletePlaylistResponse;
import com.lorvatro.companion.FollowPlaylistResponse;
import com.lorvatro.companion.FollowedPlaylistsResponse;
import com.lorvatro.companion.JWPlaylist;
import com.lorvatro.companion.PlaylistItem;
import com.lorvatro.companion.PlaylistResponse;
import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.UserPlaylistRequest;
import com.lorvatro.companion.UserPlaylistResponse;
import com.lorvatro.companion.UserPlaylistUpdate;
import com.lorvatro.companion.UserPlaylistsResponse;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.companion.network.util.LorvatroRxErrorHandlerFunction;
import com.lorvatro.companion.util.CollectionUtils;

import rx.Scheduler;
import rx.Observable;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserPlaylistManagerImpl implements UserPlaylistManager {

    /**
     * Type given to the bar items built by playlistItemToCollectionBarItem, which are the ones
     * published for created and renamed playlists.
     */
    public static final String COLLECTION_SLUG_MY_LORVATRO = "my-lorvatro";

    private LorvatroUserService lorvatroUserService;
    private LoginManager loginManager;
    private Scheduler main;
    private Scheduler io;
    /**
     * Emits true after a playlist is deleted or a video is removed from a playlist; the value
     * itself carries no further information.
     */
    private final PublishRelay<Boolean> userVideoRelay;
    /**
     * Carries CREATED, UPDATED and DELETED events; a PublishRelay replays nothing, so only
     * subscribers present when an event is accepted receive it.
     */
    private final PublishRelay<UserPlaylistUpdate> userPlaylistRelay;
    /**
     * Cache of followed playlist ids; a miss here is not treated as "not following" but falls
     * through to a network check.
     */
    private final Set<String> followedPlaylistIds;

    public UserPlaylistManagerImpl(LorvatroUserService lorvatroUserService, LoginManager loginManager, Scheduler main, Scheduler io) {
        this.lorvatroUserService = lorvatroUserService;
        this.loginManager = loginManager;
        this.main = main;
        this.io = io;

        userVideoRelay = PublishRelay.create();
        userPlaylistRelay = PublishRelay.create();
        followedPlaylistIds = Collections.synchronizedSet(new HashSet<>()); // filled on io, changed on main
    }

    @Override
    public Observable<PlaylistResponse> addVideoToPlaylist(final String playlistId, final String articleId) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.addVideoToPlaylist(userId, articleId, playlistId))
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<PlaylistResponse> addVideoToPlaylists(final String playlistId, final Set<String> videoSet) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.addVideoToPlaylists(userId, playlistId, new AddVideoToPlaylistRequest(videoSet)))
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public void clearPlaylistCache() {
        // Only the followed-id cache is dropped, so later follow checks for ids not re-added go
        // back to the network.
        followedPlaylistIds.clear();
    }

    @Override
    public Observable<PlaylistResponse> createNewPlaylist(final String title) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.createUserPlaylist(userId, new UserPlaylistRequest(title)))
            .observeOn(main)
            .doOnNext(response -> {
                // Only the first returned playlist item is published; a successful response with
                // an empty item list still reaches the caller but produces no CREATED event.
                if (response.isSuccessful() && CollectionUtils.isNotEmpty(response.getPlaylistItem())) {
                    userPlaylistRelay.accept(new UserPlaylistUpdate(
                        UserPlaylistUpdate.CREATED,
                        playlistItemToCollectionBarItem(response.getPlaylistItem().get(0))));
                }
            })
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<Boolean> deletePlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.deleteUserPlaylist(userId, playlistId))
            .observeOn(main)
            .map(DeletePlaylistResponse::isSuccessful)
            .doOnNext(succeed -> {
                if (succeed) {
                    // Only the id is set on this item, so listeners must identify the removed
                    // playlist by id alone.
                    CollectionBarItem item = new CollectionBarItem();
                    item.setId(playlistId);
                    userPlaylistRelay.accept(new UserPlaylistUpdate(UserPlaylistUpdate.DELETED, item));
                    // Deleting a playlist also affects which videos belong to the user's
                    // playlists, so the video relay fires as well.
                    userVideoRelay.accept(true);
                }
            })
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<FollowPlaylistResponse> followPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.followPlaylist(userId, playlistId))
            .subscribeOn(io)
            .observeOn(main)
            .doOnNext(response -> {
                if (response.isSuccessful()) {
                    // A failed response leaves the cache unchanged, so the next follow check for
                    // this id still asks the network.
                    followedPlaylistIds.add(playlistId);
                }
            })
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<List<CollectionBarItem>> getFollowedPlaylists() {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.getFollowedPlaylists(userId))
            .map(FollowedPlaylistsResponse::getItems)
            .filter(CollectionUtils::isNotEmpty)
            .flatMapIterable(items -> items)
            .doOnNext(item -> followedPlaylistIds.add(item.getId()))
            .toList()
            .subscribeOn(io)
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<Collection> getMyPlaylists() {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.getMyPlaylists(userId))
            .map(CollectionResponseWrapper::getCollection)
            .subscribeOn(io)
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<JWPlaylist> getPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.getUserPlaylist(userId, playlistId))
            .map(UserPlaylistResponse::getResponse)
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public PublishRelay<UserPlaylistUpdate> getUserPlaylistRelay() {
        // Returns the relay itself rather than an observable view, so callers can also push events
        // into it.
        return userPlaylistRelay;
    }

    @Override
    public Observable<List<UserPlaylistItem>> getUserPlaylists() {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.getUserPlaylists(userId))
            .map(UserPlaylistsResponse::getPlaylistItems)
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public PublishRelay<Boolean> getUserVideoRelay() {
        return userVideoRelay;
    }

    @Override
    public Observable<Boolean> isFollowingPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .flatMap(ignore -> {
                // concat subscribes to the network check only if the memory check completes empty,
                // and first() takes the first answer. For example, a cached id yields true without
                // any request, while an uncached id triggers a followed-playlists fetch that
                // yields true or false. The user id is ignored here because getFollowedPlaylists
                // resolves it again.
                return Observable.concat(
                    checkFollowStatusMemory(playlistId),
                    checkFollowStatusNetwork(playlistId)
                ).first();
            })
            .subscribeOn(io)
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<Boolean> isVideoInPlaylist(final String playlistId, final String articleId) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.isVideoInPlaylist(userId, playlistId, articleId))
            .filter(wrapper -> wrapper != null && wrapper.getResponse() != null)
            .map(wrapper -> wrapper.getResponse().isHasVideo())
            .observeOn(main)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<PlaylistResponse> removeVideoFromPlaylist(final Video video,
                                                         final String playlistId) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.deleteVideoFromPlaylist(userId, playlistId, video.getId()))
            .observeOn(main)
            .doOnNext(response -> userVideoRelay.accept(true))
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<FollowPlaylistResponse> unfollowPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.unfollowPlaylist(userId, playlistId))
            .subscribeOn(io)
            .observeOn(main)
            .doOnNext(response -> {
                if (response.isSuccessful()) {
                    // Removing the id and publishing DELETED makes an unfollowed playlist
                    // disappear from listeners' lists the same way a deleted one does.
                    followedPlaylistIds.remove(playlistId);
                    CollectionBarItem item = new CollectionBarItem();
                    item.setId(playlistId);
                    userPlaylistRelay.accept(new UserPlaylistUpdate(UserPlaylistUpdate.DELETED, item));
                }
            })
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public Observable<Boolean> updatePlaylistTitle(final String playlistId, final String title) {
        return loginManager.getCurrentUserID()
            .flatMap(userId -> lorvatroUserService.updateUserPlaylist(userId, playlistId, new UserPlaylistRequest(title)))
            .observeOn(main)
            .doOnNext(response -> {
                // As with creation, only the first item is published, and an empty item list means
                // no UPDATED event.
                if (response.isSuccessful() && CollectionUtils.isNotEmpty(response.getPlaylistItem())) {
                    userPlaylistRelay.accept(new UserPlaylistUpdate(
                        UserPlaylistUpdate.UPDATED,
                        playlistItemToCollectionBarItem(response.getPlaylistItem().get(0))));
                }
            })
            .map(PlaylistResponse::isSuccessful)
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    private Observable<Boolean> checkFollowStatusMemory(String playlistId) {
        // defer reads the set at subscribe time, not when the observable is built. The filter
        // turns a miss into an empty completion instead of false, which lets concat fall through
        // to the network, so this only ever emits true.
        return  Observable.defer(() -> Observable.just(followedPlaylistIds)
                .filter(strings -> strings.contains(playlistId))
                .map(strings -> strings.contains(playlistId)))
                .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    private Observable<Boolean> checkFollowStatusNetwork(String playlistId) {
        return getFollowedPlaylists()
                .map(items -> {
                    for (CollectionBarItem item: items) {
                        // This match ignores case, unlike the exact contains lookup on the cache.
                        if (playlistId.equalsIgnoreCase(item.getId())) {
                            return true;
                        }
                    }
                    return false;
                })
                .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>());
    }

    /**
     * Builds the item published for created and renamed playlists from the response item's title
     * and id.
     */
    private CollectionBarItem playlistItemToCollectionBarItem(PlaylistItem playlistItem) {
        CollectionBarItem collectionBarItem = new CollectionBarItem();
        collectionBarItem.setTitle(playlistItem.getTitle());
        collectionBarItem.setId(playlistItem.getId());
        collectionBarItem.setType(COLLECTION_SLUG_MY_LORVATRO);
        return collectionBarItem;
    }

}
