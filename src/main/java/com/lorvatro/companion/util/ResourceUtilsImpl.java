/*
 * Answers ResourceUtils from the Context given at construction. Each id, plural quantity and set
 * of format arguments is passed straight on to that Context's resources.
 */
package com.lorvatro.companion.util;

import android.content.Context;

public class ResourceUtilsImpl implements ResourceUtils {

  private final Context context;

  public ResourceUtilsImpl(Context context) {
    this.context = context;
  }

  @Override
  public String getString(int resId) {
    return context.getString(resId);
  }

  @Override
  public String getQuantityString(int resId, int quantity, Object... formatArgs) {
    return context.getResources().getQuantityString(resId, quantity, formatArgs);
  }
}
