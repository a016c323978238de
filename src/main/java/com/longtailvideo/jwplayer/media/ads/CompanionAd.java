/*
 * Holds one companion ad read from event JSON. The fields are immutable and can only be built
 * through parseJson.
 */
package com.longtailvideo.jwplayer.media.ads;

import org.json.JSONObject;

/**
 * A companion ad of the current ad (onAdCompanions).
 */
public class CompanionAd {
  private final int width;
  private final int height;
  private final String type;
  private final String resource;
  private final String click;

  private CompanionAd(int width, int height, String type, String resource, String click) {
    this.width = width;
    this.height = height;
    this.type = type;
    this.resource = resource;
    this.click = click;
  }

  /**
   * A missing width or height becomes 0 through optInt, and a missing type, resource or click
   * becomes null because null is the fallback.
   */
  public static CompanionAd parseJson(JSONObject json) {
    return new CompanionAd(json.optInt("width"), json.optInt("height"), json.optString("type", null),
        json.optString("resource", null), json.optString("click", null));
  }
}
