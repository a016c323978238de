/*
 * Child component that fills a UserOnBoardingActivity's members and returns that same activity.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;

public interface LoginActivityComponent {
  UserOnBoardingActivity inject(UserOnBoardingActivity userOnBoardingActivity);
}
