/*
 * Null-tolerant string helpers: null counts as empty, and toUpperCase returns null for null and
 * otherwise uses the device's default locale.
 */
package com.lorvatro.companion.util;

import java.util.Locale;

public final class StringUtil {

  private StringUtil() {
  }

  public static boolean isEmpty(String value) {
    return value == null || value.isEmpty();
  }

  public static boolean isNotEmpty(String value) {
    return !isEmpty(value);
  }

  public static String toUpperCase(String value) {
    return value == null ? null : value.toUpperCase(Locale.getDefault());
  }
}
