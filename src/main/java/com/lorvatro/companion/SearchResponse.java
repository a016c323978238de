package com.lorvatro.companion;

import com.google.a.a.c_2;

import java.util.List;

public class SearchResponse {

    @c_2(a = "video")
    private List<ViewType> items;

    @c_2(a = "playlist")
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
