/*
 * Connects PlaylistHeaderView's three bound fields to the views in its inflated layout and sends
 * clicks on the follow button to onFollowClicked. The constructor looks up each id in the source
 * view and throws if one is missing or of the wrong type. unbind undoes all of this once.
 */
package com.lorvatro.companion.ui.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class PlaylistHeaderView_ViewBinding implements Unbinder {
  private PlaylistHeaderView target;

  private View view7f0900d6;

  public PlaylistHeaderView_ViewBinding(PlaylistHeaderView target) {
    // Uses the view itself as the source, since the header inflates its children into itself.
    this(target, target);
  }

  public PlaylistHeaderView_ViewBinding(final PlaylistHeaderView target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_playlist_title, "field 'textViewTitle'", TextView.class);
    target.viewHeaderDivider = Utils.findRequiredView(source, R.id.playlist_header_divider, "field 'viewHeaderDivider'");
    view = Utils.findRequiredView(source, R.id.imagebutton_follow, "field 'imageButtonFollow' and method 'onFollowClicked'");
    target.imageButtonFollow = Utils.castView(view, R.id.imagebutton_follow, "field 'imageButtonFollow'", ImageButton.class);
    view7f0900d6 = view;
    // Debounced listener, so a quick repeated tap reaches onFollowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaylistHeaderView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.viewHeaderDivider = null;
    target.imageButtonFollow = null;

    // Removes the click listener so the button no longer reaches the view through it.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
