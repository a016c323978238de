/*
 * Defines how the add-to-playlist dialog and its presenter talk. The presenter receives the user's
 * actions: pick a playlist, create one, or request the list. It answers only through the view's
 * show methods and updatePlaylistItems.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.Video;

import java.util.List;

public interface PlaylistDialogContract {

  interface View extends PresenterView {

    void showSuccess();

    void showExistsInPlaylistWarning();

    void showUpdatePlaylistError();

    void showCreatePlaylistError();

    void showEmptyPlaylistTitleWarning();

    void showCreatePlaylistView();

    void showMaxPlaylistReachedWarning();

    /**
     * PlaylistDialogFragment keeps this list and maps a tapped row's position back into it.
     */
    void updatePlaylistItems(List<UserPlaylistItem> playlistItems);

    void showGenericError();
  }

  interface Presenter extends BasePresenter<View> {

    void addVideoToPlaylist(Video video, UserPlaylistItem playlistItem);

    void createAndAddToPlaylist(Video video, String playlistTitle);

    void onCreatePlaylistClicked();

    void requestPlaylistItems();
  }
}
