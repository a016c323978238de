/*
 * Drives the main screen: it decides which collections fill the drawer and collection bar, and it
 * routes taps on collection items, drawer entries, deep links and the profile to the attached
 * view, logging analytics events along the way. Collections come from the stored copy unless
 * collectionManager reports them expired; in that case a refresh runs, and on the initial load it
 * falls back to the stored menus if the refresh fails. Login state is asked of
 * loginManager.getCurrentUserID at each decision, while isMyLorvatroShown records whether My
 * Lorvatro is on screen so that login and logout can reload or blank it. Every subscription is
 * added to subscriptionFactory and cancelled when the view detaches, and the methods that reach
 * view assume one is attached.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.CollectionMenu;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.LorvatroAPIException;
import com.lorvatro.companion.R;
import com.lorvatro.companion.UserLoginInfo;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.manager.JWPlayerManager;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

import java.util.List;

public class MainActivityPresenter implements MainActivityContract.Presenter {

  /**
   * Collects every subscription this presenter starts so that onViewDetached can cancel them all
   * together.
   */
  private final CompositeSubscriptionFactory subscriptionFactory;
  private Analytics analytics;
  private CollectionManager collectionManager;
  private LoginManager loginManager;
  private UserPlaylistManager userPlaylistManager;
  private JWPlayerManager playerManager;
  private ResourceUtils resourceUtils;
  private MainActivityContract.View view;
  /**
   * The refresh in flight, kept so a second refresh is dropped while the first one runs.
   */
  private Subscription refreshSubscription;
  /**
   * Set by onMyPlaylistsClicked and cleared by onDrawerCollectionClicked; onLoginSuccessful and
   * onLoggedOut act on My Lorvatro only while it is true.
   */
  private boolean isMyLorvatroShown;

  public MainActivityPresenter(Analytics analytics, CollectionManager collectionManager,
      LoginManager loginManager, UserPlaylistManager userPlaylistManager,
      JWPlayerManager playerManager, ResourceUtils resourceUtils) {
    this.analytics = analytics;
    this.collectionManager = collectionManager;
    this.loginManager = loginManager;
    this.userPlaylistManager = userPlaylistManager;
    this.playerManager = playerManager;
    this.resourceUtils = resourceUtils;

    subscriptionFactory = new CompositeSubscriptionFactory();
  }

  /**
   * Runs exactly one of the two callbacks: loggedIn for a non-empty user id, loggedOut for an
   * empty one. If the id lookup fails, the error is only logged and neither callback runs.
   */
  private void ifLoggedIn(Runnable loggedIn, Runnable loggedOut) {
    subscriptionFactory.add(loginManager.getCurrentUserID().subscribe(
        userId -> (StringUtil.isNotEmpty(userId) ? loggedIn : loggedOut).run(),
        throwable -> Timber.e(throwable, "Error validating login")));
  }

  // Stored copy first, the server when the collection is not stored
  private void openCollection(String slug, boolean autoSelect) {
    // A null stored collection triggers a server fetch of its contents; either way, autoSelect is
    // passed through to view.loadCollection.
    subscriptionFactory.add(collectionManager.getCollection(slug)
        .flatMap(collection -> collection != null ? Observable.just(collection)
            : collectionManager.getCollectionContents(slug))
        .subscribe(collection -> view.loadCollection(collection, autoSelect), throwable -> {
          Timber.e(throwable, "Error loading collection %s", slug);
          view.showToast(R.string.error_generic);
        }));
  }

  /**
   * When logged in, the user's playlists replace the collection bar with auto-select on; when
   * logged out, the view shows its logged-out My Lorvatro state instead.
   */
  private void loadMyLorvatro() {
    ifLoggedIn(() -> subscriptionFactory.add(userPlaylistManager.getMyPlaylists().subscribe(
        collection -> view.loadCollection(collection, true), throwable -> {
          Timber.e(throwable, "Error loading my playlists");
          view.showToast(R.string.error_generic);
        })),
        () -> view.myLorvatroLoggedOut());
  }

  /**
   * Stored menus always open the default collection, because this is the path for the initial load
   * and for a failed initial refresh.
   */
  private void loadStoredCollections() {
    subscriptionFactory.add(collectionManager.getCollectionMenus().subscribe(
        menus -> showCollections(menus, true),
        throwable -> Timber.e(throwable, "Error loading stored collections")));
  }

  /**
   * The openDefault of a call that is dropped is lost. For example, load's refresh(true) followed
   * by refreshCollections' refresh(false) leaves the first refresh to open the default collection.
   */
  private void refresh(boolean openDefault) {
    // In RxJava 1 a subscription reads as unsubscribed once its stream completes or fails, or once
    // subscriptionFactory clears it, and after that a new refresh may start.
    if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
      return;
    }
    refreshSubscription = collectionManager.refreshCollections().subscribe(
        response -> showCollections(response.getMenus(), openDefault), throwable -> {
          Timber.e(throwable, "Error refreshing collections");
          // Only the initial load falls back to stored menus; a background refresh that fails
          // leaves the screen as it is.
          if (openDefault) {
            loadStoredCollections();
          }
        });
    subscriptionFactory.add(refreshSubscription);
  }

  /**
   * Fills the drawer, then, if asked, opens the first menu marked default. If no menu is default,
   * nothing opens.
   */
  private void showCollections(List<CollectionMenu> menus, boolean openDefault) {
    view.addCollectionsToDrawer(menus);
    if (openDefault) {
      for (CollectionMenu menu : menus) {
        if (menu.isDefault()) {
          // Stops at the first default menu, so two default menus never open two collections.
          openCollection(menu.getSlug(), true);
          break;
        }
      }
    }
  }

  /**
   * A logged-out user maps to a null profile, which RxJava 1 lets just() emit, so the label shows
   * the create-profile prompt without asking the server for a user.
   */
  private void updateProfileLabel() {
    subscriptionFactory.add(loginManager.getCurrentUserID()
        .flatMap(userId -> StringUtil.isEmpty(userId) ? Observable.<UserLoginInfo>just(null) : loginManager.getUser())
        .subscribe(user -> {
          if (user == null) {
            view.setProfileLabel(R.string.label_create_profile, R.string.label_click_here_to_create_account);
          } else {
            // Shows the name as first and last name joined by one space, with the e-mail as the
            // second line.
            view.setProfileLabel(String.format("%s %s", user.getFirstName(), user.getLastName()), user.getEmail());
          }
        }, throwable -> Timber.e(throwable, "Error loading the profile label")));
  }

  // The only caller (MainActivity.onCreate) passes true: no open-app event is logged here
  @Override
  public void load(boolean ignoreOpenAppEvent) {
    // Expired collections are refreshed and the default one opened; otherwise the stored menus are
    // used without a network call.
    if (collectionManager.hasCollectionsExpired()) {
      refresh(true);
    } else {
      loadStoredCollections();
    }
  }

  // View types: 0 JW playlist, 2 web link, 3 and 5 user playlists, 4 "create playlist"
  @Override
  public void onCollectionItemSelected(CollectionBarItem collectionBarItem) {
    // Any other view type does nothing.
    switch (collectionBarItem.getViewType()) {
      case 0:
        view.loadPlaylistSlug(collectionBarItem.getSlug());
        break;
      case 2:
        // A web link item with an empty URL is ignored rather than opened.
        if (StringUtil.isNotEmpty(collectionBarItem.getUrl())) {
          view.openUrl(collectionBarItem.getUrl());
        }
        break;
      case 3:
      case 5:
        view.loadUserPlaylist(collectionBarItem.getId());
        break;
      case 4:
        // Creating a playlist requires a login; a logged-out user is sent to the login screen with
        // an explanatory message.
        ifLoggedIn(() -> view.showCreateNewPlaylistDialog(),
            () -> view.goToLoginScreen(R.string.label_please_register_or_login_to_use_this_feature));
        break;
      default:
        break;
    }
  }

  @Override
  public void onProfileClicked() {
    // Logged in, the profile screen opens and a view-item event is logged; logged out, the login
    // screen opens with 0 where the create-playlist path passes a message id.
    ifLoggedIn(() -> {
      view.goToProfileScreen();
      analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_PROFILE, Events.SLUG_PROFILE);
    }, () -> view.goToLoginScreen(0));
  }

  @Override
  public void onSearchClicked() {
    view.goToSearchScreen();
  }

  @Override
  public void onTermsOfUseClicked() {
    // Each legal or about link is the site base URL resource with a page path resource appended to
    // it.
    view.openUrl(resourceUtils.getString(R.string.string_url_lorvatro)
        + resourceUtils.getString(R.string.string_url_terms_of_use));
  }

  @Override
  public void onPrivacyPolicyClicked() {
    view.openUrl(resourceUtils.getString(R.string.string_url_lorvatro)
        + resourceUtils.getString(R.string.string_url_privacy_policy));
  }

  @Override
  public void onAboutClicked() {
    view.openUrl(resourceUtils.getString(R.string.string_url_lorvatro)
        + resourceUtils.getString(R.string.string_url_about));
  }

  @Override
  public void retrieveAdvertising() {
    // The argument passed along is the ad schedule id resource, not a full URL.
    playerManager.loadAdvertising(resourceUtils.getString(R.string.jw_ad_schedule_id));
  }

  @Override
  public void refreshCollections() {
    // Background refresh: only expired collections are fetched again, and the default is not
    // reopened, so the user's current selection stays.
    if (collectionManager.hasCollectionsExpired()) {
      refresh(false);
    }
  }

  @Override
  public void onLoginSuccessful() {
    // The profile label and, if it is on screen, My Lorvatro are rebuilt for the user who just
    // logged in.
    updateProfileLabel();
    if (isMyLorvatroShown) {
      loadMyLorvatro();
    }
  }

  @Override
  public void onLoggedOut() {
    // The cached user playlists are dropped first, then the label is updated from the current
    // login state, and My Lorvatro is blanked if it is on screen.
    userPlaylistManager.clearPlaylistCache();
    updateProfileLabel();
    if (isMyLorvatroShown) {
      view.myLorvatroLoggedOut();
    }
  }

  @Override
  public void onLanguageUpdated(String lang) {
    view.setNewLocale(lang);
  }

  @Override
  public void setLanguageProp(String languageName) {
    analytics.setUserLanguage(languageName);
  }

  @Override
  public void onDrawerCollectionClicked(String collectionSlug) {
    // Picking a drawer collection leaves My Lorvatro, so a later login or logout no longer touches
    // the collection bar.
    isMyLorvatroShown = false;
    view.showMyLorvatroIconInActive();
    openCollection(collectionSlug, true);
  }

  // A collection link fills the collection bar; a playlist or video link opens in the feed
  @Override
  public void onDeepLinkOpened(DeepLinkData deepLinkData) {
    view.showBackNavigation();
    // Example: a link with a collection and a video calls openCollection(collection, false) and
    // then loadDeepLink; a link with only a collection calls openCollection(collection, true) so
    // the collection picks its own item.
    boolean hasFeedLink = StringUtil.isNotEmpty(deepLinkData.getPlaylistSlug())
        || StringUtil.isNotEmpty(deepLinkData.getVideoSlug());
    if (StringUtil.isNotEmpty(deepLinkData.getCollectionSlug())) {
      openCollection(deepLinkData.getCollectionSlug(), !hasFeedLink);
    }
    if (hasFeedLink) {
      view.loadDeepLink(deepLinkData);
    }
  }

  @Override
  public void logLanguage() {
    analytics.logEvent(Events.EVENT_NAVIGATION_LANGUAGE, null, Events.NAME_LANGUAGE, Events.SLUG_LANGUAGE);
  }

  @Override
  public void logMenuItemClick(String label) {
    analytics.logEvent(Events.EVENT_NAVIGATION_MENU_ITEM_CLICK, null, label, null);
  }

  @Override
  public void logDrawerOpen() {
    analytics.logEvent(Events.EVENT_NAVIGATION_OPEN_MENU);
  }

  @Override
  public void onMyPlaylistsClicked() {
    // The flag is set before loading so that a login finishing during the load still reloads My
    // Lorvatro.
    isMyLorvatroShown = true;
    view.showMyLorvatroIconActive();
    analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_MY_PLAYLIST, Events.SLUG_MY_PLAYLIST);
    loadMyLorvatro();
  }

  // The new playlist joins the collection bar when My Lorvatro is loaded again
  @Override
  public void onCreatePlaylistTitleEntered(String playlistName) {
    // The name is trimmed before use; one made only of spaces becomes empty and nothing is sent.
    String title = playlistName.trim();
    if (StringUtil.isEmpty(title)) {
      return;
    }
    // An answer whose success flag is false gives a generic toast; a LorvatroAPIException shows
    // the server's own message, and any other error gives the generic text.
    subscriptionFactory.add(userPlaylistManager.createNewPlaylist(title).subscribe(response -> {
      if (response.isSuccessful()) {
        analytics.logEvent(Events.EVENT_PLAYLIST_CREATE, null, title, null);
        loadMyLorvatro();
      } else {
        view.showToast(R.string.error_generic);
      }
    }, throwable -> {
      Timber.e(throwable, "Error creating playlist");
      if (throwable instanceof LorvatroAPIException) {
        view.showToast(throwable.getMessage());
      } else {
        view.showToast(R.string.error_generic);
      }
    }));
  }

  // The navigation drawer exists now: show who is logged in
  @Override
  public void onCreate() {
    // Called once the navigation drawer exists, since the label lives in it.
    updateProfileLabel();
  }

  @Override
  public void onViewAttached(MainActivityContract.View view) {
    this.view = view;
  }

  @Override
  public void onViewDetached() {
    // Cancelling everything here also marks refreshSubscription as unsubscribed, so the next
    // attach can refresh again.
    subscriptionFactory.clear();
    view = null;
  }
}
