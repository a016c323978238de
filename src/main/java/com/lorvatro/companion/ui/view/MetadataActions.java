/*
 * Callbacks for share, playlist and reactions-open or reactions-closed actions.
 */
package com.lorvatro.companion.ui.view;

public interface MetadataActions {
    void shareAction();

    void playlistAction();

    void reactionsOpenAction();

    void reactionsClosedAction();
}
