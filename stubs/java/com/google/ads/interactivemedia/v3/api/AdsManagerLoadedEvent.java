// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): the answer to a successful ad request.
package com.google.ads.interactivemedia.v3.api;

public class AdsManagerLoadedEvent {
  private final AdsManager adsManager;

  AdsManagerLoadedEvent(AdsManager adsManager) {
    this.adsManager = adsManager;
  }

  public AdsManager getAdsManager() {
    return adsManager;
  }
}
