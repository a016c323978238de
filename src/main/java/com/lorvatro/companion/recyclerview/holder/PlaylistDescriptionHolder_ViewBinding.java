/*
 * Finds the description text view by id and assigns it to the holder. unbind clears that field and
 * drops the target, so it works once.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class PlaylistDescriptionHolder_ViewBinding implements Unbinder {
  private PlaylistDescriptionHolder target;

  public PlaylistDescriptionHolder_ViewBinding(PlaylistDescriptionHolder target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a TextView.
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_playlist_description, "field 'textViewDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaylistDescriptionHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDescription = null;
  }
}
