/*
 * Child component that fills a RelatedActivity's members and returns that same activity.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.activities.RelatedActivity;

public interface RelatedActivityComponent {
  RelatedActivity inject(RelatedActivity relatedActivity);
}
