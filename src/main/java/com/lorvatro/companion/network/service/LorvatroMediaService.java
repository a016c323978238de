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

import e.e_2;

public interface LorvatroMediaService {
  @GET("v4/media/card")
  e_2<MediaWrapper> getMedia(@Query("slug") String assetId);

  @GET("v4/media/video")
  e_2<JWVideoWrapper> getVideoFromSlug(@Query("slug") String slug);

  @GET("v4/media/playlist")
  e_2<JWPlaylistWrapper> getJWPlaylistFromSlug(@Query("slug") String slug);

  @GET("v4/media/{type}/{id}/metadata")
  e_2<VideoMetadata> getVideoMetaData(@Path("type") String type, @Path("id") String id, @Query("userid") String userId);

  @POST("v4/media/{type}/{id}/user/{user_id}/reaction/add")
  e_2<VideoMetadata> addReaction(@Path("type") String type, @Path("id") String id, @Path("user_id") String userId, @Body Reaction reaction);

  @DELETE("v4/media/{type}/{id}/user/{user_id}/reaction/delete")
  e_2<VideoMetadata> removeReaction(@Path("type") String type, @Path("id") String id, @Path("user_id") String userId);

  @GET("v4/media/{type}/{id}/user/{user_id}/reaction")
  e_2<VideoMetadata>getReaction(@Path("type") String type, @Path("id") String id, @Path("user_id") String userId);
}
