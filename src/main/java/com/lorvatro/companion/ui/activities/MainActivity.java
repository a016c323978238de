/*
 * Main screen that serves as the view for a presenter contract. The injected presenter decides
 * what to show and calls back into the view methods here, which forward to the bound collection
 * bar, playlist view, header view, toolbar and navigation drawer. onCreate binds the views and
 * builds the toolbar and drawer. Only then does it attach itself to the presenter and either hand
 * over deep-link data or ask for a normal load. Clicks from the drawer, toolbar menu, collection
 * bar and dialogs go back to the presenter. Results from the login and profile screens arrive
 * through onActivityResult, and lifecycle callbacks are passed on to the playlist view.
 */
package com.lorvatro.companion.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionMenu;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.custom_tabs.CustomTabActivityHelper;
import com.lorvatro.companion.custom_tabs.WebviewFallback;
import com.lorvatro.companion.di.modules.MainActivityModule;
import com.lorvatro.companion.mvp.MainActivityContract;
import com.lorvatro.companion.preferences.LanguagePreferences;
import com.lorvatro.companion.ui.BasePresenterActivity;
import com.lorvatro.companion.ui.util.AppBarLayoutElevationListener;
import com.lorvatro.companion.ui.view.CollectionBar;
import com.lorvatro.companion.ui.view.PlaylistHeaderView;
import com.lorvatro.companion.ui.view.PlaylistView;
import com.lorvatro.companion.util.AppInfoUtils;
import com.lorvatro.companion.util.LocaleManager;
import com.lorvatro.companion.util.StringUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.mikepenz.materialdrawer.DrawerBuilder;

import java.util.List;

import org.parceler.Parcels;

/**
 * The BindView fields are filled by ButterKnife.bind in onCreate. presenter and appInfoUtils are
 * filled by injection through setupActivityComponent. None of them can be used before those steps.
 */
public class MainActivity extends BasePresenterActivity<MainActivityContract.Presenter>
        implements MainActivityContract.View {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.collection_view)
    protected CollectionBar collectionBar;
    @BindView(R.id.playlist_view)
    protected PlaylistView playlistView;
    @BindView(R.id.app_bar_layout)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.playlist_header_view)
    protected PlaylistHeaderView playlistHeaderView;

    protected AppInfoUtils appInfoUtils;
    protected MainActivityContract.Presenter presenter;

    /**
     * Created once in setupNavDrawer during onCreate. drawer stays null until
     * drawerBuilder.build() returns, and addCollectionsToDrawer checks for that.
     */
    private DrawerBuilder drawerBuilder;
    private Drawer drawer;
    private AccountHeader accountHeader;
    /**
     * The single profile shown in accountHeader. The setProfileLabel overloads change it in place
     * and then push it to the header.
     */
    private ProfileDrawerItem profileDrawerItem;

    @Override
    public void setPlaylistHeader(PlaylistHeaderItem headerItem) {
        playlistHeaderView.bind(headerItem);
    }

    @Override
    public void setProfileLabel(int title, int subTitle) {
        // The arguments are string resource ids for the name line and the second line. The header
        // shows the change only after updateProfile below.
        profileDrawerItem.withName(title).withEmail(subTitle);
        accountHeader.updateProfile(profileDrawerItem);
    }

    @Override
    public void setProfileLabel(String title, String subTitle) {
        profileDrawerItem.withName(title).withEmail(subTitle);
        accountHeader.updateProfile(profileDrawerItem);
    }

    /**
     * Saves the chosen locale, then starts a new MainActivity in a cleared new task so the screen
     * is rebuilt with the new resources, and ends the process with System.exit.
     */
    @Override
    public void setNewLocale(String locale) {
        LocaleManager.setNewLocale(this, locale);
        Intent i = new Intent(MainActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);

        System.exit(0);
    }

    /**
     * Opens the link in a Custom Tab with a white toolbar, a share item and slide animations. A
     * WebviewFallback is handed to CustomTabActivityHelper together with the intent.
     */
    @Override
    public void openUrl(String url) {
        CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();

        customTabsIntentBuilder.setToolbarColor(getResources().getColor(R.color.white));
        customTabsIntentBuilder.addDefaultShareMenuItem();

        customTabsIntentBuilder.setStartAnimations(this, R.anim.activity_enter, R.anim.activity_hold);
        // An enter resource of 0 means this activity gets no animation when it comes back, while
        // the tab leaves with activity_exit.
        customTabsIntentBuilder.setExitAnimations(this, 0, R.anim.activity_exit);

        CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();

        Uri uri = Uri.parse(url);

        CustomTabActivityHelper.openCustomTab(
                MainActivity.this, customTabsIntent,
                uri, new WebviewFallback());
    }

    /**
     * Resolves the string resource to a URL and delegates to the String overload, so both paths
     * share one tab setup.
     */
    @Override
    public void openUrl(@StringRes int res) {
        openUrl(getResources().getString(res));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(@StringRes int res) {
        showToast(getResources().getString(res));
    }

    @Override
    public void showKeyboard() {
        // getSystemService can return null, so the toggle only runs when an input method manager
        // exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
            // already up hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * The two icon methods swap the drawable on the my-playlists toolbar item. That item must
     * exist in menu_main, which setupToolbar inflates.
     */
    @Override
    public void showMyLorvatroIconActive() {
        toolbar.getMenu().findItem(R.id.action_my_lorvatro).setIcon(R.drawable.ic_playlists_selected);
    }

    @Override
    public void showMyLorvatroIconInActive() {
        toolbar.getMenu().findItem(R.id.action_my_lorvatro).setIcon(R.drawable.ic_playlists);
    }

    /**
     * Rebuilds the drawer from scratch on every call, because removeAllItems drops what was there
     * before. Each collection becomes a primary item whose tag is its slug, and the click listener
     * uses that String tag to recognise collection items. Fixed entries follow with identifiers
     * the listener matches. An empty list still produces the fixed entries.
     */
    @Override
    public void addCollectionsToDrawer(List<CollectionMenu> collectionMenuItems) {
        if (drawer == null) {
            return;
        }
        drawer.removeAllItems();
        // Add the collections to the nav drawer
        for (CollectionMenu collectionMenuItem : collectionMenuItems) {
            PrimaryDrawerItem collectionItem = new PrimaryDrawerItem()
                    .withTag(collectionMenuItem.getSlug())
                    .withName(StringUtil.toUpperCase(collectionMenuItem.getName()))
                    .withSelectedColorRes(R.color.md_grey_400);
            drawer.addItem(collectionItem);
            // Selection is flagged after the item is added. If several collections are marked
            // default, each of them is flagged.
            if (collectionMenuItem.isDefault()) {
                collectionItem.withSetSelected(true);
            }
        }

        // Keeps only the last dash-separated part of the stored language tag. For example, "en-GB"
        // splits into ["en", "GB"] and shows "GB", while "fr" stays "fr".
        String[] locale = LanguagePreferences.getDefaultLanguage(this, getResources()).split("-");
        String language = locale[locale.length - 1];

        drawerBuilder.addDrawerItems(
                new PrimaryDrawerItem()
                        .withIdentifier(2131755215L)
                        .withName(StringUtil.toUpperCase(getResources().getString(R.string.label_my_playlists)))
                        .withSelectedColorRes(R.color.md_grey_400)
        );

        drawer.addItem(new DividerDrawerItem());
        drawer.addItem(new SecondaryDrawerItem().withIdentifier(2131755205L)
                        .withName(StringUtil.toUpperCase(String.format("%s: %s", getResources().getString(R.string.label_language), language))).withSelectable(false)
        );
        drawer.addItem(new SecondaryDrawerItem().withIdentifier(2131755168L)
                        .withName(StringUtil.toUpperCase(getResources().getString(R.string.label_about_lorvatro))).withSelectable(false)
        );
        drawer.addItem(new SecondaryDrawerItem().withIdentifier(2131755228L)
                .withName(StringUtil.toUpperCase(getResources().getString(R.string.label_privacy_policy))).withSelectable(false)
        );
        drawer.addItem(new SecondaryDrawerItem().withIdentifier(2131755247L)
                .withName(StringUtil.toUpperCase(getResources().getString(R.string.label_terms_of_use))).withSelectable(false)
        );
        // Shown as "v" plus the version code, for example "v42". It is disabled and not
        // selectable, so it is for display only.
        drawer.addItem(new SecondaryDrawerItem()
                .withIdentifier(2131755251L)
                .withName(String.format("v%s", appInfoUtils.getAppVersionCode()))
                .withSelectable(false)
                .withEnabled(false)
        );
    }

    @Override
    public void loadCollection(Collection collection, boolean autoOpen) {
        // The app bar is expanded first so the collection bar is visible when the new collection
        // loads into it.
        appBarLayout.setExpanded(true);
        collectionBar.loadCollection(collection, autoOpen);
    }

    @Override
    public void loadUserPlaylist(String playlistId) {
        playlistView.loadUserPlaylist(playlistId);
    }

    @Override
    public void loadPlaylistSlug(String slug) {
        playlistView.loadPlaylistSlug(slug);
    }

    @Override
    public void loadDeepLink(DeepLinkData deepLinkData) {
        playlistView.loadDeepLink(deepLinkData);
    }

    @Override
    public void showCreateNewPlaylistDialog() {
        // The input has the title hint, no prefill and empty input not allowed. Whatever is typed
        // is turned into a String and handed to the presenter when confirmed.
        new MaterialDialog.Builder(this)
                .title(R.string.label_create_playlist)
                .input(getResources().getString(R.string.label_playlist_title),
                        null, false, (dialog, inputCharSequence) -> presenter.onCreatePlaylistTitleEntered(String.valueOf(inputCharSequence)))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.label_create)
                .negativeText(R.string.label_cancel)
                .show();
    }

    @Override
    public void goToDeepLinkScreen(String deepLinkUrl) {
        // The URL goes in as the intent data, so DeeplinkActivity receives it like an external
        // link.
        Intent intent = new Intent(this, DeeplinkActivity.class);
        intent.setData(Uri.parse(deepLinkUrl));

        startActivity(intent);
    }

    @Override
    public void goToLoginScreen(@StringRes int stringResId) {
        Intent intent = new Intent(this, UserOnBoardingActivity.class);

        // A resource id of 0 means no message. Otherwise the resolved text travels as the
        // registration_message extra.
        if (stringResId != 0) {
            intent.putExtra("registration_message", getResources().getString(stringResId));
        }

        // Request code 2 is what onActivityResult treats as a finished login.
        startActivityForResult(intent, 2);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
    }

    @Override
    public void goToProfileScreen() {
        // Request code 3 makes onActivityResult read is_logged_in from the profile screen's
        // result.
        startActivityForResult(new Intent(this, ProfileActivity.class), 3);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
    }

    @Override
    public void goToMyPlaylistScreen() {
        startActivity(new Intent(this, ListOfUserPlaylistsActivity.class));
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
    }

    @Override
    public void goToSearchScreen() {
        // Request code 0 has no branch in onActivityResult. Passing 0, 0 turns off the transition
        // animation.
        startActivityForResult(new Intent(this, SearchActivity.class), 0);
        overridePendingTransition(0, 0);
    }

    /**
     * Each of the three views resets its own logged-in state. None of them is informed through the
     * presenter.
     */
    @Override
    public void myLorvatroLoggedOut() {
        collectionBar.myLorvatroLoggedOut();
        playlistHeaderView.myLorvatroLoggedOut();
        playlistView.myLorvatroLoggedOut();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before the setup methods touch them, and the
        // drawer must be built before the presenter is attached, because addCollectionsToDrawer
        // does nothing while drawer is null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupViews();
        setupToolbar();
        setupNavDrawer();

        getPresenter().onViewAttached(this);

        // With a deeplink_data extra, the Parcels-wrapped data is unwrapped and passed on instead
        // of running the usual load(true) and onCreate on the presenter.
        if (getIntent() != null && getIntent().hasExtra("deeplink_data")) {
            DeepLinkData deepLinkData = Parcels.unwrap(getIntent().getParcelableExtra("deeplink_data"));

            getPresenter().onDeepLinkOpened(deepLinkData);
        } else {
            getPresenter().load(true);
            getPresenter().onCreate();
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayoutElevationListener(toolbar));
        // Gives the presenter the language code of the current resources' locale, for example
        // "de".
        presenter.setLanguageProp(LocaleManager.getLocale(getResources()).getLanguage());
        presenter.retrieveAdvertising();
    }

    /**
     * Extends the application component with MainActivityModule and injects presenter and
     * appInfoUtils into this activity.
     */
    @Override
    protected void setupActivityComponent() {
        CompanionApplication.get(this)
                .getAppComponent()
                .plus(new MainActivityModule())
                .inject(this);
    }

    private void setupNavDrawer() {
        // The profile starts with the create-profile prompts and identifier 234 until
        // setProfileLabel replaces the text.
        profileDrawerItem = new ProfileDrawerItem()
                .withName(R.string.label_create_profile)
                .withEmail(R.string.label_click_here_to_create_account)
                .withIdentifier(234L);

        drawerBuilder = new DrawerBuilder().withActivity(this).withToolbar(toolbar).withActionBarDrawerToggle(true).withActionBarDrawerToggleAnimated(false).withTranslucentStatusBar(true);
        accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withTextColorRes(R.color.white)
                .withCompactStyle(true)
                .withPaddingBelowHeader(false)
                .withSelectionFirstLineShown(true)
                .addProfiles(profileDrawerItem)
                .withProfileImagesVisible(false)
                .withSelectionListEnabledForSingleProfile(false)
                .withHeaderBackground(R.color.md_grey_400)
                .withTranslucentStatusBar(true)
                .withOnAccountHeaderListener((view, v, iProfile) -> {
                    // Any header click counts as a profile click. Returning false does not consume
                    // the event, so the header library keeps its default handling.
                    getPresenter().onProfileClicked();
                    return false;
                })
                .build();

        drawerBuilder.withCloseOnClick(true).withAccountHeader(accountHeader).withOnDrawerListener(new Drawer.OnDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening is only logged. The slide and close callbacks are empty.
                presenter.logDrawerOpen();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        }).withOnDrawerItemClickListener((view, position, drawerItem) -> {
            // Items that are not Nameable are treated as the account header and handled like a
            // profile click.
            if (!(drawerItem instanceof Nameable)) { // the account header
                getPresenter().onProfileClicked();
                return false;
            }
            // The item's name is resolved to text with this activity as context before logging.
            presenter.logMenuItemClick(
                    ((Nameable) drawerItem).getName().getText(MainActivity.this)
            );
            // Fixed entries are matched by identifier first. Anything else carrying a String tag
            // is a collection item from addCollectionsToDrawer, and its tag is the slug.
            if (drawerItem.getIdentifier() == 2131755233L) {
                getPresenter().onProfileClicked();
            } else if (drawerItem.getIdentifier() == 2131755168L) {
                getPresenter().onAboutClicked();
            } else if (drawerItem.getIdentifier() == 2131755228L) {
                getPresenter().onPrivacyPolicyClicked();
            } else if (drawerItem.getIdentifier() == 2131755247L) {
                getPresenter().onTermsOfUseClicked();
            } else if (drawerItem.getIdentifier() == 2131755215L) {
                getPresenter().onMyPlaylistsClicked();
            } else if (drawerItem.getIdentifier() == 2131755205L) {
                showLanguageSelection();
            } else if (drawerItem.getTag() instanceof String) {
                getPresenter().onDrawerCollectionClicked(((String) drawerItem.getTag()));
            }

            // Returning false leaves the click unconsumed, so the drawer closes as set by
            // withCloseOnClick(true).
            return false;
        });

        drawer = drawerBuilder.build();
    }

    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_search:
                    getPresenter().onSearchClicked();
                    return true;

                case R.id.action_my_lorvatro:
                    // The drawer selection moves to the my-playlists entry so drawer and toolbar
                    // agree. updateDrawerSelection ignores a null lookup when that entry is
                    // absent.
                    updateDrawerSelection(drawer.getDrawerItem(2131755215L));
                    getPresenter().onMyPlaylistsClicked();
                    return true;

                default:
                    return false;
            }
        });
    }

    @Override
    public void showBackNavigation() {
        // Swaps the drawer toggle's icon for a back arrow that finishes the activity instead.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setupViews() {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_grey_200));
        }

        // Collection choices in the bar are not handled here but passed straight to the presenter.
        collectionBar.addOnCollectionSelectedListener(item -> presenter.onCollectionItemSelected(item));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled login or profile screen changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                getPresenter().onLoginSuccessful();
            }

            // A missing is_logged_in extra defaults to false and is handled as a logout: the
            // drawer closes and the presenter is told.
            if (requestCode == 3) {
                boolean isLoggedIn = data.getBooleanExtra("is_logged_in", false);

                if (isLoggedIn) {
                    presenter.onLoginSuccessful();
                } else {
                    drawer.closeDrawer();
                    presenter.onLoggedOut();
                }
            }
        }
    }

    /**
     * Clears the selected flag on the currently selected item and sets it on the new one with the
     * grey highlight. updateItem is then called on both items so the drawer redraws them.
     */
    private void updateDrawerSelection(IDrawerItem newSelectedItem) {
        if (newSelectedItem == null) { // the drawer's items are not there yet
            return;
        }
        IDrawerItem formerDrawerItem = drawer.getDrawerItem(drawer.getCurrentSelection());

        if (formerDrawerItem != null) {
            formerDrawerItem.withSetSelected(false);
        }
        newSelectedItem.withSetSelected(true);

        if (newSelectedItem instanceof PrimaryDrawerItem) {
            ((PrimaryDrawerItem) newSelectedItem).withSelectedColorRes(R.color.md_grey_400);
        }

        if (formerDrawerItem != null) {
            drawer.updateItem(formerDrawerItem);
        }
        drawer.updateItem(newSelectedItem);
    }

    private void showLanguageSelection() {
        String[] languages = LanguagePreferences.getAvailableLanguages(getResources());
        // The stored language's position preselects the matching row in the dialog.
        int selectedIndex = LanguagePreferences.getDefaultLanguagePickerPosition(this, getResources());

        presenter.logLanguage();

        new MaterialDialog
                .Builder(this)
                .title(R.string.label_language)
                .items(LanguagePreferences.getAvailableLanguageLabels(getResources()))
                .itemsCallbackSingleChoice(selectedIndex, (dialog, itemView, which, text) -> false)
                .positiveText(R.string.label_update)
                .negativeText(R.string.label_cancel)
                .onPositive((dialog, actionButton) -> {
                    // The index from the label list is used on the languages array. Both arrays
                    // must therefore have the same order and length for the chosen label to map to
                    // its code.
                    int index = dialog.getSelectedIndex();
                    getPresenter().onLanguageUpdated(languages[index]);
                })
                .show();
    }

    @Override
    protected MainActivityContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        View androidContentView = findViewById(android.R.id.content);

        // A missing tag counts as not fullscreen. Only a true flag redirects back to the playlist
        // view instead of closing the activity.
        if (androidContentView.getTag(R.id.fullscreen_flag) != null
                && ((boolean) androidContentView.getTag(R.id.fullscreen_flag))) {
            // Fullscreen player view is opened
            playlistView.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The playlist view is torn down before the activity's own onDestroy.
        playlistView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        playlistView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playlistView.onResume();
        // Collections are refreshed on every resume, for example after returning from the login or
        // profile screen.
        presenter.refreshCollections();
    }
}
