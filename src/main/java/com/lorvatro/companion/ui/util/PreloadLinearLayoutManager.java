package com.lorvatro.companion.ui.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Lays out a given number of items beyond each edge of the list, so they are ready before they scroll in. */
public class PreloadLinearLayoutManager extends LinearLayoutManager {

  private int preloadItemCount;

  public PreloadLinearLayoutManager(Context context) {
    super(context);
  }

  public void setPreloadItemCount(int preloadItemCount) {
    this.preloadItemCount = preloadItemCount;
  }

  @Override
  protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
    super.calculateExtraLayoutSpace(state, extraLayoutSpace);
    View child = getChildAt(0);
    if (child != null) {
      int itemSize = getOrientation() == VERTICAL ? child.getHeight() : child.getWidth();
      extraLayoutSpace[0] += itemSize * preloadItemCount;
      extraLayoutSpace[1] += itemSize * preloadItemCount;
    }
  }
}
