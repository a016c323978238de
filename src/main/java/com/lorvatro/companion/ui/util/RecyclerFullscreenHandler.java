/*
 * Implements JW Player's fullscreen callback by moving the player view itself. On entering
 * fullscreen it removes the player from its list container, adds it to the activity's content view
 * at full size, hides the system bars and may force landscape. On leaving, it puts the player back
 * at the same index with its old layout params and the saved orientation. The fields written on
 * entry are read on exit, so calls must alternate between entering and leaving.
 */
package com.lorvatro.companion.ui.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.lorvatro.companion.R;

/**
 * Moves a list item's player over the whole screen and back, and marks the screen as fullscreen
 * with the tag R.id.fullscreen_flag on android.R.id.content.
 */
public class RecyclerFullscreenHandler implements FullscreenHandler {

  /**
   * Hides the status and navigation bars; the sticky immersive flag lets a swipe show them for a
   * moment without leaving fullscreen.
   */
  private static final int FULLSCREEN_UI_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

  private final Activity activity;
  private final ViewGroup playerContainer;
  private final JWPlayerView playerView;
  /**
   * Together with the two fields below, this is written only on entering fullscreen and read only
   * on leaving it.
   */
  private ViewGroup.LayoutParams playerLayoutParams;
  private int playerIndex;
  private int requestedOrientation;

  public RecyclerFullscreenHandler(Activity activity, ViewGroup playerContainer, JWPlayerView playerView) {
    this.activity = activity;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
  }

  @Override
  public void onFullscreenChanged(boolean fullscreen, boolean allowRotation) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    View decorView = activity.getWindow().getDecorView();
    if (fullscreen) {
      playerLayoutParams = playerView.getLayoutParams();
      // The index is saved before the view is removed, so the player goes back between the same
      // siblings.
      playerIndex = playerContainer.indexOfChild(playerView);
      playerContainer.removeView(playerView);
      content.addView(playerView, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      decorView.setSystemUiVisibility(FULLSCREEN_UI_FLAGS);
      // The orientation is saved even when rotation is not allowed, so leaving fullscreen always
      // restores the value from before.
      requestedOrientation = activity.getRequestedOrientation();
      if (allowRotation) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
      }
    } else {
      content.removeView(playerView);
      // Reattaches the player with its original layout params, not the MATCH_PARENT params used
      // while it was fullscreen.
      playerContainer.addView(playerView, playerIndex, playerLayoutParams);
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
      activity.setRequestedOrientation(requestedOrientation);
    }
    // A Boolean tag set on both paths, so any code that reads it from the content view sees the
    // current fullscreen state.
    content.setTag(R.id.fullscreen_flag, fullscreen);
  }
}
