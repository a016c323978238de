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

import e.e_2;

public interface LorvatroUserService {
  @POST("v4/user/{user_id}/playlist/{playlist_id}/video/{video_id}/add")
  e_2<PlaylistResponse> addVideoToPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId,
                                            @Path("video_id") String videoId);

  @POST("v4/user/{user_id}/video/{video_id}/playlists/add")
  e_2<PlaylistResponse> addVideoToPlaylists(@Path("user_id") String userId, @Path("video_id") String videoId,
                                      @Body AddVideoToPlaylistRequest addToPlaylistRequest);

  @POST("v4/user/{user_id}/playlist/create")
  e_2<PlaylistResponse> createUserPlaylist(@Path("user_id") String userId, @Body UserPlaylistRequest playlistRequest);

  @DELETE("v4/user/{user_id}/delete")
  e_2<DeleteUserResponse> deleteUserAccount(@Path("user_id") String userId);

  @DELETE("v4/user/{user_id}/playlist/{playlist_id}/delete")
  e_2<DeletePlaylistResponse> deleteUserPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);

  @DELETE("v4/user/{user_id}/playlist/{playlist_id}/video/{video_id}/delete")
  e_2<PlaylistResponse> deleteVideoFromPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId,
                                                 @Path("video_id") String videoId);

  @GET("v4/user/{user_id}/follow/playlists")
  e_2<FollowedPlaylistsResponse> getFollowedPlaylists(@Path("user_id") String userId);

  @GET("v4/user/{user_id}/mydugout")
  e_2<CollectionResponseWrapper> getMyPlaylists(@Path("user_id") String userId);

  @GET("v4/user/{user_id}")
  e_2<LorvatroUserResponse> getUser(@Path("user_id") String userId);

  @GET("v4/user/{user_id}/playlist/{playlist_id}/video")
  e_2<UserPlaylistResponse> getUserPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);

  @GET("v4/user/{user_id}/playlist")
  e_2<UserPlaylistsResponse> getUserPlaylists(@Path("user_id") String userId);

  @GET("v4/user/{user_id}/playlist/{playlist_id}/contains/{video_id}")
  e_2<CheckVideoInPlaylistResponseWrapper> isVideoInPlaylist(@Path("user_id") String userId,
                                                              @Path("playlist_id") String playlistId,
                                                              @Path("video_id") String videoId);

  @POST("v4/user/create")
  e_2<UserVerificationResponseWrapper> registerLorvatroUser(@Body UserLoginInfo user);

  @PUT("v4/user/{user_id}/update")
  e_2<UserVerificationResponseWrapper> updateLorvatroUser(@Path("user_id") String userId, @Body UserLoginInfo user);

  @PUT("v4/user/{user_id}/playlist/{playlist_id}/update")
  e_2<PlaylistResponse> updateUserPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId,
                                            @Body UserPlaylistRequest playlistRequest);

  @POST("v4/user/{user_id}/follow/{playlist_id}/add")
  e_2<FollowPlaylistResponse> followPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);

  @POST("v4/user/{user_id}/follow/{playlist_id}/remove")
  e_2<FollowPlaylistResponse> unfollowPlaylist(@Path("user_id") String userId, @Path("playlist_id") String playlistId);
}
