/*
 * Abstracts resource string lookups by id, so code such as LinkUtils can read settings without
 * holding a Context.
 */
package com.lorvatro.companion.util;

public interface ResourceUtils {

  String getString(int resId);

  String getQuantityString(int resId, int quantity, Object... formatArgs);
}
