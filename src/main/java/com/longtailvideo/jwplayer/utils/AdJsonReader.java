package com.longtailvideo.jwplayer.utils;

import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;

import java.util.List;

import org.json.JSONArray;

public final class AdJsonReader {

  private AdJsonReader() {
  }

  /**
   * @return the playlist as the JSON array of the player config, or null without a playlist
   */
  public static JSONArray toJsonArray(List<PlaylistItem2> playlist) {
    if (playlist == null) {
      return null;
    }
    JSONArray array = new JSONArray();
    for (PlaylistItem2 item : playlist) {
      array.put(item.toJson());
    }
    return array;
  }
}
