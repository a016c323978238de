/*
 * Retrofit endpoints for per-user data keyed by a user id path segment: the user record, account
 * creation, update and deletion, the user's own playlists and their videos, and followed
 * playlists. Each method returns an Observable whose HTTP call runs on subscription, and ids are
 * substituted into the path, where Retrofit rejects a null value. Writes use POST, PUT or DELETE
 * as declared. Only the create, update and multi-playlist add calls carry a JSON body.
 */
package com.lorvatro.companion.network.service;

import com.lorvatro.companion.AddVideoToPlaylistRequest;
import com.lorvatro.companion.CheckVideoInPlaylistResponseWrapper;
import com.lorvatro.companion.CollectionResponseWrapper;
import com.lorvatro.companion.DeletePlaylistResponse;
import com.lorvatro.companion.DeleteUserResponse;
import com.lorvatro.companion.LorvatroUserResponse;
import com.lorvatro.companion.FollowPlaylistResponse;
import com.lorvatro.companion.FollowedPlaylistsResponse;
import com.lorvatro.companion.PlaylistResponse;
import com.lorvatro.companion.UserLoginInfo;
import com.lorvatro.companion.UserPlaylistRequest;
import com.lorvatro.companion.UserPlaylistResponse;
import com.lorvatro.companion.UserPlaylistsResponse;
import com.lorvatro.companion.UserVerificationResponseWrapper;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface LorvatroUserService {
  /**
   * Adds one video to one playlist with every id in the path; addVideoToPlaylists below sends the
   * target playlists in a body instead.
   */
  @POST("v4/user/{user_id}/playlist/{playlist_id}/video/{video_id}/add")
  Observable<PlaylistResponse> addVideoToPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId,
                                            @Path("video_id") String videoId);

  @POST("v4/user/{user_id}/video/{video_id}/playlists/add")
  Observable<PlaylistResponse> addVideoToPlaylists(@Path("user_id") String userId, @Path("video_id") String videoId,
                                      @Body AddVideoToPlaylistRequest addToPlaylistRequest);

  /**
   * Creating a playlist and updating it through updateUserPlaylist share the UserPlaylistRequest
   * body type.
   */
  @POST("v4/user/{user_id}/playlist/create")
  Observable<PlaylistResponse> createUserPlaylist(@Path("user_id") String userId, @Body UserPlaylistRequest playlistRequest);

  /**
   * Deletes the user's record on this API; the account call on FirebaseAuthService is a separate
   * request.
   */
  @DELETE("v4/user/{user_id}/delete")
  Observable<DeleteUserResponse> deleteUserAccount(@Path("user_id") String userId);

  @DELETE("v4/user/{user_id}/playlist/{playlist_id}/delete")
  Observable<DeletePlaylistResponse> deleteUserPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);

  @DELETE("v4/user/{user_id}/playlist/{playlist_id}/video/{video_id}/delete")
  Observable<PlaylistResponse> deleteVideoFromPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId,
                                                 @Path("video_id") String videoId);

  @GET("v4/user/{user_id}/follow/playlists")
  Observable<FollowedPlaylistsResponse> getFollowedPlaylists(@Path("user_id") String userId);

  /**
   * Returns the same wrapper type as CollectionService.getCollectionContent, so both results reach
   * callers in one shape.
   */
  @GET("v4/user/{user_id}/mydugout")
  Observable<CollectionResponseWrapper> getMyPlaylists(@Path("user_id") String userId);

  @GET("v4/user/{user_id}")
  Observable<LorvatroUserResponse> getUser(@Path("user_id") String userId);

  @GET("v4/user/{user_id}/playlist/{playlist_id}/video")
  Observable<UserPlaylistResponse> getUserPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);

  @GET("v4/user/{user_id}/playlist")
  Observable<UserPlaylistsResponse> getUserPlaylists(@Path("user_id") String userId);

  /**
   * Checks whether one video is in one playlist without loading the playlist's videos.
   */
  @GET("v4/user/{user_id}/playlist/{playlist_id}/contains/{video_id}")
  Observable<CheckVideoInPlaylistResponseWrapper> isVideoInPlaylist(@Path("user_id") String userId,
                                                              @Path("playlist_id") String playlistId,
                                                              @Path("video_id") String videoId);

  /**
   * Registration is the only user call without a user id in the path; the body alone carries the
   * user, and update sends the same UserLoginInfo type by PUT.
   */
  @POST("v4/user/create")
  Observable<UserVerificationResponseWrapper> registerLorvatroUser(@Body UserLoginInfo user);

  @PUT("v4/user/{user_id}/update")
  Observable<UserVerificationResponseWrapper> updateLorvatroUser(@Path("user_id") String userId, @Body UserLoginInfo user);

  @PUT("v4/user/{user_id}/playlist/{playlist_id}/update")
  Observable<PlaylistResponse> updateUserPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId,
                                            @Body UserPlaylistRequest playlistRequest);

  /**
   * Follow and unfollow are both POSTs that differ only in the last path segment and share one
   * response type.
   */
  @POST("v4/user/{user_id}/follow/{playlist_id}/add")
  Observable<FollowPlaylistResponse> followPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);

  @POST("v4/user/{user_id}/follow/{playlist_id}/remove")
  Observable<FollowPlaylistResponse> unfollowPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);
}
