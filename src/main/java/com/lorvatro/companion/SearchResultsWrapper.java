package com.lorvatro.companion;

import com.google.a.a.c_2;

public class SearchResultsWrapper {


    @c_2(a = "results")
    private SearchResponse searchResponse;

    public SearchResponse getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(SearchResponse searchResponse) {
        this.searchResponse = searchResponse;
    }
}
