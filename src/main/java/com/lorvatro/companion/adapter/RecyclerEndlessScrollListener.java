package com.lorvatro.companion.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll listener of a paged list; onDestroy takes it off the list. */
public class RecyclerEndlessScrollListener extends RecyclerView.OnScrollListener {

  private RecyclerView recyclerView;

  public RecyclerEndlessScrollListener(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    recyclerView.addOnScrollListener(this);
  }

  public void onDestroy() {
    if (recyclerView != null) {
      recyclerView.removeOnScrollListener(this);
      recyclerView = null;
    }
  }
}
