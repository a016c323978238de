package com.lorvatro.companion.util;

import com.lorvatro.companion.Video;

import java.util.concurrent.TimeUnit;

public final class VideoSourceUtils {

  private static final String HLS_TYPE = "application/vnd.apple.mpegurl";

  private VideoSourceUtils() {
  }

  /** The signed source URLs stop working at the video's expiry time (epoch seconds, 0 when they don't expire). */
  public static boolean isVideoExpired(Video video) {
    return video.getExpires() > 0
        && video.getExpires() <= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
  }

  /** The HLS stream when there is one, else the widest file. */
  public static String getVideoSource(Video video) {
    if (CollectionUtils.isEmpty(video.getSources())) {
      return null;
    }
    Video.Source best = null;
    for (Video.Source source : video.getSources()) {
      if (HLS_TYPE.equalsIgnoreCase(source.getType())) {
        return source.getFile();
      }
      if (best == null || source.getWidth() > best.getWidth()) {
        best = source;
      }
    }
    return best.getFile();
  }
}
