/*
 * Child component that fills a SearchActivity's members and returns that same activity.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.activities.SearchActivity;

public interface SearchActivityComponent {
  SearchActivity inject(SearchActivity activity);
}
