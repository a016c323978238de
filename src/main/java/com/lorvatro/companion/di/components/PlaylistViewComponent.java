/*
 * Child component that fills a PlaylistView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.PlaylistView;

public interface PlaylistViewComponent {
  PlaylistView inject(PlaylistView playlistView);
}
