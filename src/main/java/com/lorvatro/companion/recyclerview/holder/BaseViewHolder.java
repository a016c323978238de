/*
 * Abstract view holder that makes each subclass supply handlers for attach, detach and recycle
 * events, and adds no state of its own.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

  public BaseViewHolder(final View itemView) {
    super(itemView);
  }

  public abstract void onViewAttachedToWindow();

  public abstract void onViewDetachedFromWindow();

  public abstract void onViewRecycled();
}
