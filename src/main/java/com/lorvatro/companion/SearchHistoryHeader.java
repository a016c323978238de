/*
 * A list row whose diff id is always "search_header" and whose view type is 2, so every instance
 * counts as the same row.
 */
package com.lorvatro.companion;

public class SearchHistoryHeader extends ViewType {
    @Override
    public String getDiffId() {
        return "search_header";
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
