/*
 * Pairs a change code with the CollectionBarItem it affects. Both fields are final and set once in
 * the constructor.
 */
package com.lorvatro.companion;

public class UserPlaylistUpdate {

    /**
     * The three change codes. The constructor does not check that updateType is one of them, so
     * any int is kept as given.
     */
    public static final int DELETED = 0;
    public static final int UPDATED = 1;
    public static final int CREATED = 2;

    private final int     updateType;
    private final CollectionBarItem item;

    public UserPlaylistUpdate(int updateType, CollectionBarItem item) {

        this.updateType = updateType;
        this.item = item;
    }

    public CollectionBarItem getItem() {
        return item;
    }

    public int getUpdateType() {
        return updateType;
    }
}
