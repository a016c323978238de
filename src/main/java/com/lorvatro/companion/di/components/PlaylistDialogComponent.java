/*
 * Child component that fills a PlaylistDialogFragment's members and returns that same fragment.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.fragment.PlaylistDialogFragment;

public interface PlaylistDialogComponent {
  PlaylistDialogFragment inject(PlaylistDialogFragment fragment);
}
