/*
 * Holds search results parsed by Gson: ViewType rows under "video" and CollectionBarItem entries
 * under "playlist". SearchResultsWrapper reaches it through the "results" key.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    /**
     * Either list stays null when its key is absent, so callers receive null rather than an empty
     * list.
     */
    @SerializedName("video")
    private List<ViewType> items;

    @SerializedName("playlist")
    private List<CollectionBarItem> collectionBarItems;


    public List<CollectionBarItem> getCollectionBarItems() {
        return collectionBarItems;
    }

    public List<ViewType> getItems() {
        return items;
    }

    public void setCollectionBarItems(List<CollectionBarItem> collectionBarItems) {
        this.collectionBarItems = collectionBarItems;
    }

    public void setItems(List<ViewType> items) {
        this.items = items;
    }
}
