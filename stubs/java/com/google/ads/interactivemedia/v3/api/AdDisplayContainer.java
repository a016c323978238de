// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): where the SDK would draw its ad UI. The stand-in draws nothing (the app's ad player shows the ad), so
// the overlay views and the container are accepted and not used; the player is told when the ad plays.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class AdDisplayContainer {
  VideoAdPlayer player;

  AdDisplayContainer() {
  }

  public void registerVideoControlsOverlay(View view) {
  }

  public void setPlayer(VideoAdPlayer player) {
    this.player = player;
  }

  public void setAdContainer(ViewGroup container) {
  }
}
