package com.lorvatro.companion.manager;

import com.a.a.b_2;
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

import e.Scheduler;
import e.e_2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserPlaylistManagerImpl implements UserPlaylistManager {

    public static final String COLLECTION_SLUG_MY_LORVATRO = "my-lorvatro";

    private LorvatroUserService lorvatroUserService;
    private LoginManager loginManager;
    private Scheduler main;
    private Scheduler io;
    private final b_2<Boolean> userVideoRelay;
    private final b_2<UserPlaylistUpdate> userPlaylistRelay;
    private final Set<String> followedPlaylistIds;

    public UserPlaylistManagerImpl(LorvatroUserService lorvatroUserService, LoginManager loginManager, Scheduler main, Scheduler io) {
        this.lorvatroUserService = lorvatroUserService;
        this.loginManager = loginManager;
        this.main = main;
        this.io = io;

        userVideoRelay = b_2.a();
        userPlaylistRelay = b_2.a();
        followedPlaylistIds = new HashSet<>();
    }

    @Override
    public e_2<PlaylistResponse> addVideoToPlaylist(final String playlistId, final String articleId) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.addVideoToPlaylist(userId, articleId, playlistId))
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<PlaylistResponse> addVideoToPlaylists(final String playlistId, final Set<String> videoSet) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.addVideoToPlaylists(userId, playlistId, new AddVideoToPlaylistRequest(videoSet)))
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public void clearPlaylistCache() {
        followedPlaylistIds.clear();
    }

    @Override
    public e_2<PlaylistResponse> createNewPlaylist(final String title) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.createUserPlaylist(userId, new UserPlaylistRequest(title)))
            .a(main)
            .a(response -> {
                if (response.isSuccessful() && CollectionUtils.isNotEmpty(response.getPlaylistItem())) {
                    // update type 2: playlist created
                    userPlaylistRelay.accept(new UserPlaylistUpdate(
                        2,
                        playlistItemToCollectionBarItem(response.getPlaylistItem().get(0))));
                }
            })
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<Boolean> deletePlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.deleteUserPlaylist(userId, playlistId))
            .a(main)
            .e(DeletePlaylistResponse::isSuccessful)
            .a(succeed -> {
                if (succeed) {
                    CollectionBarItem item = new CollectionBarItem();
                    item.setId(playlistId);
                    // update type 0: playlist removed
                    userPlaylistRelay.accept(new UserPlaylistUpdate(0, item));
                }
            })
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<FollowPlaylistResponse> followPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.followPlaylist(userId, playlistId))
            .b(io)
            .a(main)
            .a(response -> {
                if (response.isSuccessful()) {
                    followedPlaylistIds.add(playlistId);
                }
            })
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<List<CollectionBarItem>> getFollowedPlaylists() {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.getFollowedPlaylists(userId))
            .e(FollowedPlaylistsResponse::getItems)
            .b(CollectionUtils::isNotEmpty)
            .d(strings -> (Iterable)strings)
            .a(item -> followedPlaylistIds.add(item.getId()))
            .g()
            .b(io)
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<Collection> getMyPlaylists() {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.getMyPlaylists(userId))
            .e(CollectionResponseWrapper::getCollection)
            .b(io)
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<JWPlaylist> getPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.getUserPlaylist(userId, playlistId))
            .e(UserPlaylistResponse::getResponse)
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public b_2<UserPlaylistUpdate> getUserPlaylistRelay() {
        return userPlaylistRelay;
    }

    @Override
    public e_2<List<UserPlaylistItem>> getUserPlaylists() {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.getUserPlaylists(userId))
            .e(UserPlaylistsResponse::getPlaylistItems)
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public b_2<Boolean> getUserVideoRelay() {
        return userVideoRelay;
    }

    @Override
    public e_2<Boolean> isFollowingPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .c(ignore -> {
                return e_2.a(
                    checkFollowStatusMemory(playlistId),
                    checkFollowStatusNetwork(playlistId)
                ).e();
            })
            .b(io)
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<Boolean> isVideoInPlaylist(final String playlistId, final String articleId) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.isVideoInPlaylist(userId, playlistId, articleId))
            .b(wrapper -> wrapper != null && wrapper.getResponse() != null)
            .e(wrapper -> wrapper.getResponse().isHasVideo())
            .a(main)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<PlaylistResponse> removeVideoFromPlaylist(final Video video,
                                                         final String playlistId) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.deleteVideoFromPlaylist(userId, playlistId, video.getId()))
            .a(main)
            .a(response -> userVideoRelay.accept(true))
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<FollowPlaylistResponse> unfollowPlaylist(final String playlistId) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.unfollowPlaylist(userId, playlistId))
            .b(io)
            .a(main)
            .a(response -> {
                if (response.isSuccessful()) {
                    followedPlaylistIds.remove(playlistId);
                    CollectionBarItem item = new CollectionBarItem();
                    item.setId(playlistId);
                    // update type 0: playlist removed
                    userPlaylistRelay.accept(new UserPlaylistUpdate(0, item));
                }
            })
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    @Override
    public e_2<Boolean> updatePlaylistTitle(final String playlistId, final String title) {
        return loginManager.getCurrentUserID()
            .c(userId -> lorvatroUserService.updateUserPlaylist(userId, playlistId, new UserPlaylistRequest(title)))
            .a(main)
            .a(response -> {
                if (response.isSuccessful() && CollectionUtils.isNotEmpty(response.getPlaylistItem())) {
                    // update type 1: playlist changed
                    userPlaylistRelay.accept(new UserPlaylistUpdate(
                        1,
                        playlistItemToCollectionBarItem(response.getPlaylistItem().get(0))));
                }
            })
            .e(PlaylistResponse::isSuccessful)
            .f(new LorvatroRxErrorHandlerFunction<>());
    }

    private e_2<Boolean> checkFollowStatusMemory(String playlistId) {
        return  e_2.a(() -> e_2.a(followedPlaylistIds)
                .b(strings -> strings.contains(playlistId))
                .e(strings -> strings.contains(playlistId)))
                .f(new LorvatroRxErrorHandlerFunction<>());
    }

    private e_2<Boolean> checkFollowStatusNetwork(String playlistId) {
        return getFollowedPlaylists()
                .e(items -> {
                    for (CollectionBarItem item: items) {
                        if (playlistId.equalsIgnoreCase(item.getId())) {
                            return true;
                        }
                    }
                    return false;
                })
                .f(new LorvatroRxErrorHandlerFunction<>());
    }

    private CollectionBarItem playlistItemToCollectionBarItem(PlaylistItem playlistItem) {
        CollectionBarItem collectionBarItem = new CollectionBarItem();
        collectionBarItem.setTitle(playlistItem.getTitle());
        collectionBarItem.setId(playlistItem.getId());
        collectionBarItem.setType(COLLECTION_SLUG_MY_LORVATRO);
        return collectionBarItem;
    }

}
