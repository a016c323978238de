/*
 * Collection-bar entry that carries only a title and whose view type is fixed at 4.
 */
package com.lorvatro.companion;

public class CreateNewPlaylistCollectionItem extends CollectionBarItem {

    public CreateNewPlaylistCollectionItem(String title) {
        setTitle(title);
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
