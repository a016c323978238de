/*
 * Binds the holder's header view by id and clears it again on unbind.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.view.PlaylistHeaderView;

public class PlaylistHeaderHolder_ViewBinding implements Unbinder {
  private PlaylistHeaderHolder target;

  public PlaylistHeaderHolder_ViewBinding(PlaylistHeaderHolder target, View source) {
    this.target = target;

    // Throws when the id is missing or the view found is not a PlaylistHeaderView.
    target.playlistHeaderView = Utils.findRequiredViewAsType(source, R.id.playlist_header_view, "field 'playlistHeaderView'", PlaylistHeaderView.class);
  }

  @Override
  public void unbind() {
    PlaylistHeaderHolder target = this.target;
    // A binding that was already cleared throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistHeaderView = null;
  }
}
