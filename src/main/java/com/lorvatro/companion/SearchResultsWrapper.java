/*
 * Unwraps a search reply whose SearchResponse sits under "results". The getter returns null if
 * that key is missing.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class SearchResultsWrapper {


    @SerializedName("results")
    private SearchResponse searchResponse;

    public SearchResponse getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(SearchResponse searchResponse) {
        this.searchResponse = searchResponse;
    }
}
