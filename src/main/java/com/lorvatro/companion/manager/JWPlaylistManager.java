/*
 * Declares two rx lookups: a raw ResponseBody fetched by URL, and a JWPlaylist for a playlist id.
 */
package com.lorvatro.companion.manager;

import com.lorvatro.companion.JWPlaylist;

import rx.Observable;

import okhttp3.ResponseBody;

public interface JWPlaylistManager {

  Observable<ResponseBody> getAdvertising(String url);

  Observable<JWPlaylist> getRelatedPlaylistVideos(String jwPlaylistId);
}
