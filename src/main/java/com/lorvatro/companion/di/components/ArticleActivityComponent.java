/*
 * Child component that fills an ArticleActivity's members and returns that same activity.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.activities.ArticleActivity;

public interface ArticleActivityComponent {
  ArticleActivity inject(ArticleActivity activity);
}
