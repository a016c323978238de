/*
 * Contract for the user playlist list screen. The presenter loads playlists and handles a tapped
 * item. The view toggles loading and empty states, receives ViewType items, shows toasts,
 * finishes, or opens a playlist by its title and id.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.ViewType;

import java.util.List;

public interface UserPlaylistContract {
    interface View extends PresenterView {
        void showLoading();

        void hideLoading();

        void showEmptyView();

        void hideEmptyView();

        void addItems(List<? extends ViewType> items);

        void showToast(int messageId);

        void finishActivity();

        void goToPlaylist(String title, String playlistId);
    }

    interface Presenter extends BasePresenter<View> {
        void load();

        void onPlaylistClicked(UserPlaylistItem clickedItem);
    }
}
