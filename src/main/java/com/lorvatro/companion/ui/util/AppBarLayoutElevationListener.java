/*
 * An app-bar offset listener that sets the toolbar's elevation: flat while the bar is fully
 * expanded, raised as soon as it has moved.
 */
package com.lorvatro.companion.ui.util;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/** Lifts the toolbar above the content once the app bar has scrolled. */
public class AppBarLayoutElevationListener implements AppBarLayout.OnOffsetChangedListener {

  private static final int ELEVATION_DP = 4;

  private final Toolbar toolbar;

  public AppBarLayoutElevationListener(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Converts 4dp into pixels for the current screen, for example density 2.75 gives 11px.
    float elevation = toolbar.getResources().getDisplayMetrics().density * ELEVATION_DP;
    // An offset of 0 means the app bar has not scrolled; any other offset raises the toolbar.
    toolbar.setElevation(verticalOffset == 0 ? 0 : elevation);
  }
}
