package com.longtailvideo.jwplayer.media.sources;

import android.net.Uri;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Gives the web player's media type of a playlist item: its "type", else one read from its file's extension.
 */
public final class MediaTypeResolver {

  private MediaTypeResolver() {
  }

  /**
   * @return "hls", "dash" or the file extension (mp4, webm, ...), or null without a source or extension
   */
  public static String resolve(JSONObject source) {
    if (source == null) {
      return null;
    }
    String type = source.optString("type", null);
    if (type != null) {
      return type;
    }
    String path = Uri.parse(source.optString("file", "")).getLastPathSegment();
    int dot = path != null ? path.lastIndexOf('.') : -1;
    if (dot < 0) {
      return null;
    }
    String extension = path.substring(dot + 1).toLowerCase(Locale.US);
    return extension.equals("m3u8") ? "hls" : extension.equals("mpd") ? "dash" : extension;
  }
}
