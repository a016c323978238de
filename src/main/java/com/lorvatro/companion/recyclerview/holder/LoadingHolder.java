/*
 * Minimal view holder that wraps an item view and adds no fields or binding logic.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingHolder extends RecyclerView.ViewHolder {

  public LoadingHolder(final View itemView) {
    super(itemView);
  }
}
