/*
 * Child component that fills a ProfileView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.ProfileView;

public interface ProfileViewComponent {
  ProfileView inject(ProfileView profileView);
}
