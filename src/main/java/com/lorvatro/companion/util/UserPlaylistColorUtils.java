package com.lorvatro.companion.util;

import com.lorvatro.companion.R;

public final class UserPlaylistColorUtils {

  private static final int[] COLORS = {
      R.color.md_red_500, R.color.md_indigo_500, R.color.md_teal_500,
      R.color.md_orange_500, R.color.md_purple_500, R.color.md_green_500
  };

  private UserPlaylistColorUtils() {
  }

  /** Colour resource for the user playlist at this position, cycling through the palette. */
  public static int nextColor(int position) {
    return COLORS[(position % COLORS.length + COLORS.length) % COLORS.length];
  }
}
