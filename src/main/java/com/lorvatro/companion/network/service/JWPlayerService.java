package com.lorvatro.companion.network.service;

import com.lorvatro.companion.JWPlaylist;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

import e.e_2;

import okhttp3.ResponseBody;

public interface JWPlayerService {
  @GET
  e_2<JWPlaylist> getRelatedPlaylist(@Url String url);

  @GET("v2/advertising/schedules/{ad_schedule_id}.json")
  e_2<ResponseBody> getAdvertising(@Path("ad_schedule_id") String adScheduleId);
}
