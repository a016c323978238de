/*
 * Retrofit endpoints for media. Cards, videos and playlists are looked up by a slug sent as a
 * query parameter. Per-item metadata and user reactions are addressed by type and id path
 * segments. Every metadata and reaction call returns VideoMetadata, so each reply has the same
 * shape whatever the action.
 */
package com.lorvatro.companion.network.service;

import com.lorvatro.companion.JWPlaylistWrapper;
import com.lorvatro.companion.JWVideoWrapper;
import com.lorvatro.companion.MediaWrapper;
import com.lorvatro.companion.Reaction;
import com.lorvatro.companion.VideoMetadata;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface LorvatroMediaService {
  @GET("v4/media/card")
  Observable<MediaWrapper> getMedia(@Query("slug") String assetId);

  @GET("v4/media/video")
  Observable<JWVideoWrapper> getVideoFromSlug(@Query("slug") String slug);

  @GET("v4/media/playlist")
  Observable<JWPlaylistWrapper> getJWPlaylistFromSlug(@Query("slug") String slug);

  /**
   * The user id travels as a query parameter here, while the reaction endpoints put it in the
   * path.
   */
  @GET("v4/media/{type}/{id}/metadata")
  Observable<VideoMetadata> getVideoMetaData(@Path("type") String type, @Path("id") String id, @Query("userid") String userId);

  /**
   * Only adding sends a body; removal is a DELETE with no body, identified by the path alone.
   */
  @POST("v4/media/{type}/{id}/user/{user_id}/reaction/add")
  Observable<VideoMetadata> addReaction(@Path("type") String type, @Path("id") String id, @Path("user_id") String userId, @Body Reaction reaction);

  @DELETE("v4/media/{type}/{id}/user/{user_id}/reaction/delete")
  Observable<VideoMetadata> removeReaction(@Path("type") String type, @Path("id") String id, @Path("user_id") String userId);

  @GET("v4/media/{type}/{id}/user/{user_id}/reaction")
  Observable<VideoMetadata>getReaction(@Path("type") String type, @Path("id") String id, @Path("user_id") String userId);
}
