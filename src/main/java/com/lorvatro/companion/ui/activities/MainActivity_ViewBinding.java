/*
 * ButterKnife binding for MainActivity. The constructor looks up the five required views by id in
 * the given root view and assigns them to the activity's fields, and unbind sets those fields back
 * to null. findRequiredViewAsType throws when a view is missing or has the wrong type. The
 * description passed with each lookup names the field in that error.
 */
package com.lorvatro.companion.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.android_client.R;
import com.lorvatro.companion.ui.view.CollectionBar;
import com.lorvatro.companion.ui.view.PlaylistHeaderView;
import com.lorvatro.companion.ui.view.PlaylistView;
import com.google.android.material.appbar.AppBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The ids here come from the companion R class, while the toolbar lookup uses the R class
    // imported above.
    target.collectionBar = Utils.findRequiredViewAsType(source, com.lorvatro.companion.R.id.collection_view, "field 'collectionBar'", CollectionBar.class);
    target.playlistView = Utils.findRequiredViewAsType(source, com.lorvatro.companion.R.id.playlist_view, "field 'playlistView'", PlaylistView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.lorvatro.companion.R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.playlistHeaderView = Utils.findRequiredViewAsType(source, com.lorvatro.companion.R.id.playlist_header_view, "field 'playlistHeaderView'", PlaylistHeaderView.class);
  }

  /**
   * Works only once. The target is cleared first, so a second call throws IllegalStateException,
   * and the fields are then nulled so the activity no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collectionBar = null;
    target.playlistView = null;
    target.appBarLayout = null;
    target.playlistHeaderView = null;
  }
}
