/*
 * Child component that fills a UserPlaylistsView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.UserPlaylistsView;

public interface UserPlaylistViewComponent {
  UserPlaylistsView inject(UserPlaylistsView userPlaylistsView);
}
