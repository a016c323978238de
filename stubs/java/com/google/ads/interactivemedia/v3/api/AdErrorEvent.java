// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): a failed ad request, delivered to the AdsLoader's error listeners.
package com.google.ads.interactivemedia.v3.api;

public class AdErrorEvent {
  private final AdError error;

  AdErrorEvent(AdError error) {
    this.error = error;
  }

  public AdError getError() {
    return error;
  }

  public interface AdErrorListener {
    void onAdError(AdErrorEvent event);
  }
}
