package com.longtailvideo.jwplayer.media.meta;

import org.json.JSONObject;

/**
 * The stream metadata of an onMeta event.
 */
public class Metadata {
  private final JSONObject values;

  private Metadata(JSONObject values) {
    this.values = values;
  }

  public static Metadata parseJson(JSONObject json) {
    // Keeps the given object itself, so later changes to it show here.
    return new Metadata(json);
  }
}
