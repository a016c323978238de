package com.longtailvideo.jwplayer.utils;

import java.util.Locale;

public final class ColorUtils {

  private ColorUtils() {
  }

  /**
   * @return the RGB part of an ARGB colour as "#rrggbb" (the alpha is sent separately as an opacity)
   */
  public static String toHexString(int argb) {
    return String.format(Locale.US, "#%06x", argb & 0xFFFFFF);
  }
}
