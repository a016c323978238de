// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): an event of the ad playback, delivered to the AdsManager's listeners.
package com.google.ads.interactivemedia.v3.api;

public class AdEvent {
  private final AdEventType type;
  private final Ad ad;

  AdEvent(AdEventType type, Ad ad) {
    this.type = type;
    this.ad = ad;
  }

  public AdEventType getType() {
    return type;
  }

  public Ad getAd() {
    return ad;
  }

  public interface AdEventListener {
    void onAdEvent(AdEvent event);
  }

  public enum AdEventType {
    LOADED, CONTENT_PAUSE_REQUESTED, STARTED, PAUSED, RESUMED, CLICKED, SKIPPED, COMPLETED, CONTENT_RESUME_REQUESTED,
    ALL_ADS_COMPLETED
  }
}
