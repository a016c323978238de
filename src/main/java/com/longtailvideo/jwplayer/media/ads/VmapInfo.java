/*
 * Holds the VMAP break details read from impression JSON. The fields are immutable once parsed.
 */
package com.longtailvideo.jwplayer.media.ads;

import org.json.JSONObject;

/**
 * The VMAP ad break an impression belongs to.
 */
public class VmapInfo {
  private final String breakId;
  private final String breakType;
  private final String timeOffset;

  private VmapInfo(String breakId, String breakType, String timeOffset) {
    this.breakId = breakId;
    this.breakType = breakType;
    this.timeOffset = timeOffset;
  }

  /**
   * Never throws: each absent key yields null rather than an empty string, because null is the
   * optString fallback.
   */
  public static VmapInfo parseJson(JSONObject json) {
    return new VmapInfo(json.optString("breakId", null), json.optString("breakType", null),
        json.optString("timeOffset", null));
  }
}
