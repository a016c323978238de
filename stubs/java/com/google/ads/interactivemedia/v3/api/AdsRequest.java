// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): the ad tag to request. The stand-in schedules no ads against the content, so it does not read
// the content's progress.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public class AdsRequest {
  private String adTagUrl;

  AdsRequest() {
  }

  public String getAdTagUrl() {
    return adTagUrl;
  }

  public void setAdTagUrl(String adTagUrl) {
    this.adTagUrl = adTagUrl;
  }

  public void setContentProgressProvider(ContentProgressProvider provider) {
  }
}
