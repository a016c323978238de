package com.lorvatro.companion.util;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvatro.companion.ViewType;

import java.util.List;

/** Feed items are the same when their type and diff id match; items without a diff id only match themselves. */
public class VideosDiffUtil extends DiffUtil.Callback {

  private final List<ViewType> oldItems;
  private final List<? extends ViewType> newItems;

  public VideosDiffUtil(List<ViewType> oldItems, List<? extends ViewType> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override
  public int getOldListSize() {
    // A null list counts as empty, so a first load diffs against nothing.
    return oldItems == null ? 0 : oldItems.size();
  }

  @Override
  public int getNewListSize() {
    return newItems == null ? 0 : newItems.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    ViewType oldItem = oldItems.get(oldItemPosition);
    ViewType newItem = newItems.get(newItemPosition);
    // The same reference matches even when it is null or has no diff id.
    if (oldItem == newItem) {
      return true;
    }
    // Both view type and diff id must match; equal ids under different view types are different
    // items.
    return oldItem != null && newItem != null && oldItem.getViewType() == newItem.getViewType()
        && oldItem.getDiffId() != null && oldItem.getDiffId().equals(newItem.getDiffId());
  }

  // A reloaded item (a new object) may carry new data: it is bound again
  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
  }
}
