/*
 * A list row whose diff id is always "loading" and whose view type is 3, so all instances compare
 * as the same item.
 */
package com.lorvatro.companion;

public class LoadingItem extends ViewType {
    @Override
    public String getDiffId() {
        return "loading";
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
