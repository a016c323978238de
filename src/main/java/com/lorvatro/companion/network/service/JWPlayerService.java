/*
 * Two GET endpoints: a related playlist read from a full URL that the caller supplies and mapped
 * to a playlist, and an advertising schedule returned as a raw body.
 */
package com.lorvatro.companion.network.service;

import com.lorvatro.companion.JWPlaylist;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

import okhttp3.ResponseBody;

public interface JWPlayerService {
  @GET
  Observable<JWPlaylist> getRelatedPlaylist(@Url String url);

  @GET("v2/advertising/schedules/{ad_schedule_id}.json")
  Observable<ResponseBody> getAdvertising(@Path("ad_schedule_id") String adScheduleId);
}
