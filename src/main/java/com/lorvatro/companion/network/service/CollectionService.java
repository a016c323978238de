package com.lorvatro.companion.network.service;

import com.lorvatro.companion.CollectionResponseWrapper;
import com.lorvatro.companion.CollectionsResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import e.e_2;

public interface CollectionService {
  @GET("v4/playlists/collection/{id}")
  e_2<CollectionResponseWrapper> getCollectionContent(@Path("id") String collectionId);

  @GET("v4/all-collections")
  e_2<CollectionsResponse> getCollections();
}
