// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): the app's ad player handed to AdDisplayContainer.setPlayer. The stand-in's AdsManager times the ad itself
// and tells the player when the ad plays, pauses and stops.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
  void playAd();

  void pauseAd();

  void stopAd();
}
