/*
 * Sets horizontal spacing for list items: every item gets a quarter of the given margin on both
 * sides, and the item at adapter position 0 gets the full margin on its left.
 */
package com.lorvatro.companion.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CollectionItemDecoration extends RecyclerView.ItemDecoration {

    private final int standardMargin;
    private final int leftMargin;

    public CollectionItemDecoration(int leftMargin) {
        this.leftMargin = leftMargin;
        // This divides by 2 twice with integer division, so a margin of 40 gives 10, and a margin
        // of 10 gives 5 and then 2.
        this.standardMargin = leftMargin / 2 / 2;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = standardMargin;
        outRect.right = standardMargin;
        // the first item gets the full left margin
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftMargin;
        }
    }

}
