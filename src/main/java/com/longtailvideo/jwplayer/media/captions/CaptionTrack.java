/*
 * Turns the "tracks" array of an event into immutable id and label records, keeping the array's
 * order.
 */
package com.longtailvideo.jwplayer.media.captions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A captions track the viewer can pick (onCaptionsList).
 */
public class CaptionTrack {
  private final String id;
  private final String label;

  private CaptionTrack(String id, String label) {
    this.id = id;
    this.label = label;
  }

  /**
   * Reads the "tracks" of an onCaptionsList event.
   */
  public static List<CaptionTrack> parseList(JSONObject json) throws JSONException {
    // A missing "tracks" key throws instead of giving an empty list.
    JSONArray tracks = json.getJSONArray("tracks");
    List<CaptionTrack> list = new ArrayList<>();
    for (int i = 0; i < tracks.length(); i++) {
      JSONObject track = tracks.getJSONObject(i);
      // Both id and label are required; a track missing either throws JSONException, and no
      // partial list is returned.
      list.add(new CaptionTrack(track.getString("id"), track.getString("label")));
    }
    return list;
  }
}
