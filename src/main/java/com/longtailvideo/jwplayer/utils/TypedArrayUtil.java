package com.longtailvideo.jwplayer.utils;

import android.content.res.TypedArray;

/**
 * Reads optional XML attributes: null when the attribute is not set.
 */
public final class TypedArrayUtil {

  private TypedArrayUtil() {
  }

  public static Integer getInteger(TypedArray attrs, int index) {
    return attrs.hasValue(index) ? attrs.getInt(index, 0) : null;
  }

  public static Boolean getBoolean(TypedArray attrs, int index) {
    return attrs.hasValue(index) ? attrs.getBoolean(index, false) : null;
  }
}
