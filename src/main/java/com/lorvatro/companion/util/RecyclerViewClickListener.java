/*
 * Registers itself on the RecyclerView when constructed and passes every touch through a
 * GestureDetector that answers only single tap-ups. A tap over an item with a valid adapter
 * position calls the listener with the list, the position and the item view. Interception returns
 * false, so scrolling and the items' own handlers still receive each event. destroy() unregisters
 * the listener and drops it.
 */
package com.lorvatro.companion.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reports taps on a RecyclerView's items, with their adapter position; the items' own clicks keep working. */
public class RecyclerViewClickListener extends RecyclerView.SimpleOnItemTouchListener {

  private final RecyclerView recyclerView;
  private final GestureDetector gestureDetector;
  private OnItemClickListener onItemClickListener;

  public RecyclerViewClickListener(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    // Only onSingleTapUp returns true, so onTouchEvent reports true just for the release of a tap,
    // not for scrolls.
    gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    });
    recyclerView.addOnItemTouchListener(this);
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    boolean tapped = gestureDetector.onTouchEvent(e);
    View child = rv.findChildViewUnder(e.getX(), e.getY());
    if (tapped && child != null && onItemClickListener != null) {
      int position = rv.getChildAdapterPosition(child);
      // NO_POSITION covers views that no longer map to an adapter item, such as one animating out
      // after removal.
      if (position != RecyclerView.NO_POSITION) {
        onItemClickListener.onItemClicked(rv, position, child);
      }
    }
    return false;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void destroy() {
    recyclerView.removeOnItemTouchListener(this);
    onItemClickListener = null;
  }

  public interface OnItemClickListener {
    void onItemClicked(RecyclerView recyclerView, int position, View view);
  }
}
