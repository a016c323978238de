/*
 * Shortens counts for display with K, M or B suffixes.
 */
package com.lorvatro.companion.util;

public final class NumberFormatUtils {

  private static final String[] SUFFIXES = {"K", "M", "B"};

  private NumberFormatUtils() {
  }

  /** Compact count: 999 → "999", 1500 → "1.5K", 2000000 → "2M"; one decimal, rounded down. */
  public static String formatCount(int count) {
    // Widening to long before abs keeps Integer.MIN_VALUE positive.
    long value = Math.abs((long) count);
    if (value < 1000) {
      return String.valueOf(count);
    }
    int unit = -1;
    long divisor = 1;
    // For example, with 2,500,000 the divisor reaches 1,000,000 at "M", tenths become 25, and the
    // result is "2.5M". Counts are capped at "B".
    while (unit < SUFFIXES.length - 1 && value >= divisor * 1000) {
      divisor *= 1000;
      unit++;
    }
    long tenths = value * 10 / divisor;
    String number = tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
    return (count < 0 ? "-" : "") + number + SUFFIXES[unit];
  }
}
