/*
 * Reads quality levels from event JSON into immutable records. parseList walks the "levels" array
 * in order and passes each element to parseJson, so one bad element aborts the whole list.
 */
package com.longtailvideo.jwplayer.media.audio;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A quality level of the stream (onLevels, onVisualQuality): label, bitrate and size.
 */
public class AudioTrackLabel {
  private final String label;
  private final int bitrate;
  private final int width;
  private final int height;

  private AudioTrackLabel(String label, int bitrate, int width, int height) {
    this.label = label;
    this.bitrate = bitrate;
    this.width = width;
    this.height = height;
  }

  /**
   * Only "label" is required: getString throws JSONException when it is absent, while bitrate,
   * width and height fall back to 0.
   */
  public static AudioTrackLabel parseJson(JSONObject json) throws JSONException {
    return new AudioTrackLabel(json.getString("label"), json.optInt("bitrate"), json.optInt("width"),
        json.optInt("height"));
  }

  /**
   * Reads the "levels" of an onLevels event.
   */
  public static List<AudioTrackLabel> parseList(JSONObject json) throws JSONException {
    // Throws JSONException when "levels" is absent; an empty array yields an empty list.
    JSONArray levels = json.getJSONArray("levels");
    List<AudioTrackLabel> list = new ArrayList<>();
    for (int i = 0; i < levels.length(); i++) {
      list.add(parseJson(levels.getJSONObject(i)));
    }
    return list;
  }
}
