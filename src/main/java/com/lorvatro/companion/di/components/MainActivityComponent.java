/*
 * Child component that fills a MainActivity's members and returns that same activity.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.activities.MainActivity;

public interface MainActivityComponent {
  MainActivity inject(MainActivity activity);
}
