/*
 * Contract for a single playlist row. The presenter receives one UserPlaylistItem and reacts to
 * its menu, delete, rename and share actions. The view, named Video here, shows the title, image,
 * video count and a menu resource, plus confirm-delete, rename and share dialogs; deletion passes
 * through the confirm dialog.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.UserPlaylistItem;

public interface UserPlaylistHolderContract {
    interface Video extends PresenterView {

        void setImage(String image);

        void setTitle(String title);

        void setVideoCount(String videoCount);

        void displayMenu(int menuResId);

        void showConfirmDeleteDialog();

        void showPlaylistNameUpdateDialog();

        void showToast(int messageId);

        void showShareDialog(String shareText);
    }

    interface Presenter extends BasePresenter<Video> {

        void load(UserPlaylistItem data);

        void onDeletePlaylistClicked();

        void onConfirmDeletePlaylistClicked();

        void onRenamePlaylistClicked();

        void onPlaylistTitleUpdated(String text);

        void onSharePlaylistClicked();

        void onPlaylistMenuClicked();
    }
}
