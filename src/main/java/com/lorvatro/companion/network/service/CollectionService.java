/*
 * Retrofit endpoints for collections: one fetches a single collection's content by id, the other
 * lists all collections, each call running when its Observable is subscribed.
 */
package com.lorvatro.companion.network.service;

import com.lorvatro.companion.CollectionResponseWrapper;
import com.lorvatro.companion.CollectionsResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface CollectionService {
  @GET("v4/playlists/collection/{id}")
  Observable<CollectionResponseWrapper> getCollectionContent(@Path("id") String collectionId);

  @GET("v4/all-collections")
  Observable<CollectionsResponse> getCollections();
}
