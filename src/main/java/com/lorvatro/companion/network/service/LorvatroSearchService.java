/*
 * Retrofit definition of the paged search request: GET v4/search with the term and page query
 * parameters, emitting a SearchResultsWrapper.
 */
package com.lorvatro.companion.network.service;

import com.lorvatro.companion.SearchResultsWrapper;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LorvatroSearchService {
  @GET("v4/search")
  Observable<SearchResultsWrapper> searchItems(@Query("term") String term, @Query("page") int page);
}
