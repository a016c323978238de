/*
 * Pairs the playlist header view with its presenter. The presenter is bound to a
 * PlaylistHeaderItem, receives menu, follow, rename, delete and share clicks, and drives follow
 * state, menus, dialogs and toasts on the view. Both sides extend MyLorvatroState, so each can be
 * told that the user logged out.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.PlaylistHeaderItem;

public interface PlaylistHeaderContract {

  interface View extends PresenterView, MyLorvatroState {

    void setTitle(String title);

    void hideFollow();

    void showFollow();

    void showFollowing();

    void enableUserMenu();

    void disableUserMenu();

    /**
     * Two overloads: an int message id, or text that is already built, such as a server message.
     */
    void showToast(int messageId);

    void showToast(String message);

    void goToLoginScreen(int messageId);

    void showMenu(int menuId);

    void showConfirmDeleteDialog();

    void showPlaylistNameUpdateDialog();

    void showShareDialog(String link);

    void showHeaderDivider();

    void hideHeaderDivider();
  }

  interface Presenter extends BasePresenter<View>, MyLorvatroState {

    void bind(PlaylistHeaderItem header);

    void onConfirmDeletePlaylistClicked();

    void onDeletePlaylistClicked();

    void onFollowClicked();

    void onMenuClicked();

    void onPlaylistTitleUpdated(String title);

    void onRenamePlaylistClicked();

    void onSharePlaylistClicked();
  }
}
