/*
 * Makes links in a TextView clickable while letting a listener take URL taps first. linkify turns
 * plain-text matches into spans and installs an instance, and onTouchEvent finds the ClickableSpan
 * under a lifted finger. A URLSpan goes to the listener first and runs its own onClick only if
 * there is no listener or the listener returns false; any other ClickableSpan always runs its own
 * onClick.
 */
package com.lorvatro.companion.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.widget.TextView;

/** A LinkMovementMethod that first offers each tapped URL to a listener; unhandled links open as usual. */
public class BetterLinkMovementMethod extends LinkMovementMethod {

  /**
   * May be null, in which case every tapped link behaves as in LinkMovementMethod.
   */
  private OnLinkClickListener onLinkClickListener;

  /** Links the TextView's present text with the Linkify mask and makes its links clickable. */
  public static BetterLinkMovementMethod linkify(int linkifyMask, TextView textView) {
    BetterLinkMovementMethod movementMethod = new BetterLinkMovementMethod();
    Linkify.addLinks(textView, linkifyMask);
    textView.setMovementMethod(movementMethod);
    return movementMethod;
  }

  public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
    this.onLinkClickListener = onLinkClickListener;
    return this;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    // Only the lift of a tap is examined; other actions, and lifts away from any link, go to
    // LinkMovementMethod.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      ClickableSpan span = findSpan(widget, buffer, event);
      if (span != null) {
        // Drops the link selection the superclass may have set when the finger went down.
        Selection.removeSelection(buffer);
        if (!(span instanceof URLSpan) || onLinkClickListener == null
            || !onLinkClickListener.onClick(widget, ((URLSpan) span).getURL())) {
          span.onClick(widget);
        }
        // The event is consumed even when the listener handled the URL, so the superclass cannot
        // fire the span a second time.
        return true;
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }

  private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
    Layout layout = widget.getLayout();
    // Without a layout, for example before the first measure, no character offset can be found.
    if (layout == null) {
      return null;
    }
    // Converts the touch point into layout coordinates, e.g. a tap at x=120 with 16 px left
    // padding and no scroll gives x=104.
    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
    int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
    ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
    // When spans overlap at the offset, the first one getSpans returns is used.
    return spans.length > 0 ? spans[0] : null;
  }

  public interface OnLinkClickListener {
    /** Returns true when it handled the URL. */
    boolean onClick(TextView textView, String url);
  }
}
