/*
 * A list row with view type 1 that holds one search term and uses the term itself as its diff id.
 */
package com.lorvatro.companion;

public class SearchHistoryItem extends ViewType {
    private String searchTerm;

    public SearchHistoryItem(String searchTerm) {
        this.searchTerm = searchTerm;
    }


    @Override
    public String getDiffId() {
        // Duplicate terms give equal ids, and setSearchTerm changes the id of an existing row.
        return searchTerm;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

}
