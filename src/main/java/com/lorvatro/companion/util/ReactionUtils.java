/*
 * Keeps three arrays aligned by index: reaction names, plain drawables and selected drawables. A
 * name finds its plain drawable, and either drawable finds its selected drawable or its name.
 * Changing the order of one array, or adding to it, without the others mismatches every lookup.
 */
package com.lorvatro.companion.util;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ReactionType;

/** Maps the API's reaction names (ReactionType) to the reaction drawables and back. */
public final class ReactionUtils {

  private static final String[] REACTIONS = {
      ReactionType.LIKE, ReactionType.WOW, ReactionType.HAHA,
      ReactionType.LOVE, ReactionType.SAD, ReactionType.ANGRY
  };
  private static final int[] DRAWABLES = {
      R.drawable.ic_reaction_thumb, R.drawable.ic_reaction_explosion, R.drawable.ic_reaction_haha,
      R.drawable.ic_reaction_ball, R.drawable.ic_reaction_sad, R.drawable.ic_reaction_card
  };
  private static final int[] SELECTED_DRAWABLES = {
      R.drawable.ic_reaction_thumb_selected, R.drawable.ic_reaction_explosion_selected,
      R.drawable.ic_reaction_haha_selected, R.drawable.ic_reaction_ball_selected,
      R.drawable.ic_reaction_sad_selected, R.drawable.ic_reaction_card_selected
  };

  private ReactionUtils() {
  }

  /** The drawable of a reaction name, 0 for none or an unknown one. */
  public static int getReactionDrawableRes(String reaction) {
    for (int i = 0; i < REACTIONS.length; i++) {
      // A null or unknown name matches nothing and gives 0.
      if (REACTIONS[i].equals(reaction)) {
        return DRAWABLES[i];
      }
    }
    return 0;
  }

  public static int getReactionSelectedDrawableRes(int drawable) {
    int index = indexOf(drawable);
    // An unknown drawable is returned unchanged. An already selected drawable maps to itself.
    return index < 0 ? drawable : SELECTED_DRAWABLES[index];
  }

  public static String getReactionString(int drawable) {
    int index = indexOf(drawable);
    // An unknown drawable, including 0, gives null.
    return index < 0 ? null : REACTIONS[index];
  }

  private static int indexOf(int drawable) {
    for (int i = 0; i < DRAWABLES.length; i++) {
      // Both the plain and the selected drawable count, so the name lookup works for either state.
      if (DRAWABLES[i] == drawable || SELECTED_DRAWABLES[i] == drawable) {
        return i;
      }
    }
    return -1;
  }
}
