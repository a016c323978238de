/*
 * Defines the playlist list screen contract: empty-state ids, the view operations the presenter
 * drives, and the presenter's load entry points.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.ViewType;

import java.util.List;

public interface PlaylistViewContract {

    /**
     * 0 means no empty-state view; the other states are view ids. PlaylistViewPresenter sets
     * STATE_HIDE when a user playlist has videos to show.
     */
    int STATE_HIDE = 0;
    int STATE_LOADING = R.id.state_loading;
    int STATE_NO_RESULTS = R.id.state_no_results;
    int STATE_LOGIN_REQUIRED = R.id.state_login_required;
    int STATE_EMPTY_USER_PLAYLIST = R.id.state_empty_user_playlist;

    interface View extends PresenterView, MyLorvatroState {

        void addItem(ViewType item);

        void addItems(List<? extends ViewType> items);

        void addListHeader(ViewType header);

        void addPlaylistHeader(PlaylistHeaderItem header);

        void clearItems();

        void goToLoginScreen(int message);

        void scrollToTop();

        void setCardFooterUrl(String url);

        void setEmptyState(int emptyState);

        void setSelectedPosition();

        void updateEmptyState();

        void updateItems(List<? extends ViewType> items);
    }

    /**
     * Each load method below sets the presenter's current key, and refreshPlaylist reloads using
     * whichever key is set.
     */
    interface Presenter extends BasePresenter<View>, MyLorvatroState, LoggoutOutViewActions {

        void loadDeepLink(DeepLinkData data);

        void loadRelated(String slug);

        void loadSlug(String slug);

        void loadUserPlaylist(String playlistId);

        void refreshPlaylist();
    }
}
