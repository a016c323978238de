/*
 * Holds the intent extra keys for starting the article screen.
 */
package com.lorvatro.companion.ui.activities;

public final class ArticleActivityKt {

  public static final String ARTICLE_EXTRA = "article_extra";
  public static final String ARTICLE_SLUG_EXTRA = "article_extra";
}
