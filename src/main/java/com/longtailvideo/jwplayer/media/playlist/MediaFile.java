package com.longtailvideo.jwplayer.media.playlist;

import org.json.JSONObject;

/**
 * The media file an ad impression plays.
 */
public class MediaFile {
  private final String file;

  private MediaFile(String file) {
    this.file = file;
  }

  /**
   * @return the media file, or null when json is null
   */
  public static MediaFile parseJson(JSONObject json) {
    // A missing "file" leaves file null.
    return json != null ? new MediaFile(json.optString("file", null)) : null;
  }
}
