/*
 * Declares the playlist operations the app programs against: single results come back as RxJava 1
 * Observables, while the two relays are RxRelay 2 PublishRelays, which emit only to subscribers
 * present at the time and never terminate.
 */
package com.lorvatro.companion.manager;

import com.jakewharton.rxrelay2.PublishRelay;
import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.FollowPlaylistResponse;
import com.lorvatro.companion.JWPlaylist;
import com.lorvatro.companion.PlaylistResponse;
import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.UserPlaylistUpdate;
import com.lorvatro.companion.Video;

import rx.Observable;

import java.util.List;
import java.util.Set;

/** The logged-in user's playlists and followed playlists. */
public interface UserPlaylistManager {

  Observable<PlaylistResponse> addVideoToPlaylist(String playlistId, String articleId);

  /**
   * Because the video ids arrive as a Set, the same id cannot be passed twice.
   */
  Observable<PlaylistResponse> addVideoToPlaylists(String playlistId, Set<String> videoSet);

  void clearPlaylistCache();

  Observable<PlaylistResponse> createNewPlaylist(String title);

  Observable<Boolean> deletePlaylist(String playlistId);

  Observable<FollowPlaylistResponse> followPlaylist(String playlistId);

  Observable<List<CollectionBarItem>> getFollowedPlaylists();

  Observable<Collection> getMyPlaylists();

  Observable<JWPlaylist> getPlaylist(String playlistId);

  /** Playlists created (2), changed (1) or removed (0), see UserPlaylistUpdate. */
  PublishRelay<UserPlaylistUpdate> getUserPlaylistRelay();

  Observable<List<UserPlaylistItem>> getUserPlaylists();

  /** Emits when a video was removed from one of the user's playlists, or a playlist was deleted. */
  PublishRelay<Boolean> getUserVideoRelay();

  Observable<Boolean> isFollowingPlaylist(String playlistId);

  Observable<Boolean> isVideoInPlaylist(String playlistId, String articleId);

  /**
   * Takes the Video object rather than an id, with the playlist id second, the reverse of
   * addVideoToPlaylist.
   */
  Observable<PlaylistResponse> removeVideoFromPlaylist(Video video, String playlistId);

  Observable<FollowPlaylistResponse> unfollowPlaylist(String playlistId);

  /**
   * Reports the outcome as a Boolean rather than the updated playlist.
   */
  Observable<Boolean> updatePlaylistTitle(String playlistId, String title);
}
