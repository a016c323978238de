/*
 * Child component that fills a PlaylistHeaderView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.PlaylistHeaderView;

public interface PlaylistHeaderComponent {
  PlaylistHeaderView inject(PlaylistHeaderView playlistHeaderView);
}
