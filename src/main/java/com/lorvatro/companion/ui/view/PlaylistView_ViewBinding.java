/*
 * Connects a PlaylistView to its layout: the constructor looks up four required child views and a
 * login/register button, and unbind later clears them. When only the target is given, the view
 * itself is the root searched for the ids. The button's listener passes debounced clicks to
 * onLoginRegisterClicked.
 */
package com.lorvatro.companion.ui.view;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class PlaylistView_ViewBinding implements Unbinder {
  private PlaylistView target;

  private View view7f09004b;

  public PlaylistView_ViewBinding(PlaylistView target) {
    this(target, target);
  }

  public PlaylistView_ViewBinding(final PlaylistView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all of these.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_playlist, "field 'recyclerView'", RecyclerView.class);
    target.viewFlipperEmptyState = Utils.findRequiredViewAsType(source, R.id.viewflipper_empty_state, "field 'viewFlipperEmptyState'", ViewFlipper.class);
    target.emptyPlaylistTextView = Utils.findRequiredViewAsType(source, R.id.emptyPlaylistTextView, "field 'emptyPlaylistTextView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.playlist_refresh_view, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.button_register_login, "method 'onLoginRegisterClicked'");
    // Kept so that unbind can detach the click listener, which holds a reference to target.
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaylistView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewFlipperEmptyState = null;
    target.emptyPlaylistTextView = null;
    target.refreshLayout = null;

    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
  }
}
