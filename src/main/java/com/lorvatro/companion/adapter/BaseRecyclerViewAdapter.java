/*
 * Forwards RecyclerView's attach, detach and recycle callbacks to holders that extend
 * BaseViewHolder, always after the superclass handler has run. Holders of other types are skipped.
 * Subclasses still supply the usual create, bind and count methods.
 */
package com.lorvatro.companion.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatro.companion.recyclerview.holder.BaseViewHolder;

/** Tells the BaseViewHolders of the list when they are attached, detached and recycled. */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // The type check lets one adapter mix BaseViewHolder rows with plain holders, which simply get
    // no extra callback.
    if (holder instanceof BaseViewHolder) {
      ((BaseViewHolder) holder).onViewAttachedToWindow();
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    if (holder instanceof BaseViewHolder) {
      ((BaseViewHolder) holder).onViewDetachedFromWindow();
    }
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    if (holder instanceof BaseViewHolder) {
      ((BaseViewHolder) holder).onViewRecycled();
    }
  }
}
