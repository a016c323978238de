/*
 * Contract between the main screen and its presenter. The presenter side covers loading, drawer
 * and bar navigation, login and logout, language, deep links, user playlist creation and analytics
 * logging; the view side loads collections, playlists and deep links, shows toasts and labels, and
 * opens other screens or URLs. The view also extends MyLorvatroState, so it handles the same
 * logged-out callback the collection bar gets.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.CollectionMenu;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.PlaylistHeaderItem;

import java.util.List;

public interface MainActivityContract {

  interface View extends PresenterView, MyLorvatroState {

    void loadDeepLink(DeepLinkData deepLinkData);

    /**
     * Takes the same collection plus autoSelect pair that CollectionBarContract.Presenter.load
     * takes.
     */
    void loadCollection(Collection collection, boolean autoSelect);

    void loadUserPlaylist(String playlistName);

    void loadPlaylistSlug(String slug);

    void showToast(String message);

    /**
     * Like setProfileLabel and openUrl, toasts come in literal-string and resource-id forms.
     */
    void showToast(int messageId);

    void showKeyboard();

    void goToProfileScreen();

    void goToSearchScreen();

    void setProfileLabel(String labelText, String labelSubText);

    void setProfileLabel(int labelTextRes, int labelSubTextRes);

    void showMyLorvatroIconActive();

    void showMyLorvatroIconInActive();

    /**
     * The int reason is passed through as given; its meaning is set by the implementing class.
     */
    void goToLoginScreen(int reason);

    void setNewLocale(String lang);

    void addCollectionsToDrawer(List<CollectionMenu> collections);

    void openUrl(String url);

    void openUrl(int resId);

    void showBackNavigation();

    void goToDeepLinkScreen(String deepLinkSlug);

    void setPlaylistHeader(PlaylistHeaderItem playlistHeaderItem);

    void goToMyPlaylistScreen();

    void showCreateNewPlaylistDialog();
  }

  interface Presenter extends BasePresenter<View> {

    void load(boolean ignoreOpenAppEvent);

    void onCollectionItemSelected(CollectionBarItem collectionBarItem);

    void onProfileClicked();

    void onSearchClicked();

    void onTermsOfUseClicked();

    void onPrivacyPolicyClicked();

    void retrieveAdvertising();

    void refreshCollections();

    void onLoginSuccessful();

    void onLanguageUpdated(String lang);

    void setLanguageProp(String languageName);

    void onDrawerCollectionClicked(String collectionSlug);

    void onDeepLinkOpened(DeepLinkData deepLinkData);

    void logLanguage();

    void onAboutClicked();

    void onLoggedOut();

    void logMenuItemClick(String label);

    void logDrawerOpen();

    void onMyPlaylistsClicked();

    void onCreatePlaylistTitleEntered(String playlistName);

    void onCreate();
  }
}
