/*
 * A list row with view type 8 that carries description text and uses that text as its diff id.
 */
package com.lorvatro.companion;

public class PlaylistDescriptionItem extends ViewType {

    private String description;


    /**
     * The parameter is named title but is stored as the description.
     */
    public PlaylistDescriptionItem(String title) {
        this.description = title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getDiffId() {
        // Two rows with the same text get equal ids, and a null description gives a null id.
        return description;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
