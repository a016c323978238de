// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): where an ad sits in its ad break.
package com.google.ads.interactivemedia.v3.api;

public class AdPodInfo {
  private final int podIndex;
  private final int adPosition;
  private final int totalAds;

  AdPodInfo(int podIndex, int adPosition, int totalAds) {
    this.podIndex = podIndex;
    this.adPosition = adPosition;
    this.totalAds = totalAds;
  }

  public int getPodIndex() {
    return podIndex;
  }

  public int getAdPosition() {
    return adPosition;
  }

  public int getTotalAds() {
    return totalAds;
  }
}
