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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.f_2;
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
import com.mikepenz.materialdrawer.c_2;
import com.mikepenz.materialdrawer.d.g;
import com.mikepenz.materialdrawer.d.j;
import com.mikepenz.materialdrawer.d.k;
import com.mikepenz.materialdrawer.d.l;
import com.mikepenz.materialdrawer.d_2;

import java.util.List;

public class MainActivity extends BasePresenterActivity<MainActivityContract.Presenter>
        implements MainActivityContract.View {

    @BindView
    protected Toolbar toolbar;
    @BindView
    protected CollectionBar collectionBar;
    @BindView
    protected PlaylistView playlistView;
    @BindView
    protected AppBarLayout appBarLayout;
    @BindView
    protected PlaylistHeaderView playlistHeaderView;

    protected AppInfoUtils appInfoUtils;
    protected MainActivityContract.Presenter presenter;

    private d_2 drawerBuilder;
    private c_2 drawer;
    private com.mikepenz.materialdrawer.a_2 accountHeader;
    private k profileDrawerItem;

    @Override
    public void setPlaylistHeader(PlaylistHeaderItem headerItem) {
        playlistHeaderView.bind(headerItem);
    }

    @Override
    public void setProfileLabel(int title, int subTitle) {
        profileDrawerItem.a(title).b(subTitle);
        accountHeader.a(profileDrawerItem);
    }

    @Override
    public void setProfileLabel(String title, String subTitle) {
        profileDrawerItem.a((CharSequence) title).a(subTitle);
        accountHeader.a(profileDrawerItem);
    }

    @Override
    public void setNewLocale(String locale) {
        LocaleManager.setNewLocale(this, locale);
        Intent i = new Intent(MainActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);

        System.exit(0);
    }

    @Override
    public void openUrl(String url) {
        androidx.browser.a.c_2.a_2 customTabsIntentBuilder = new androidx.browser.a.c_2.a_2();

        customTabsIntentBuilder.a(getResources().getColor(R.color.white));
        customTabsIntentBuilder.a();

        customTabsIntentBuilder.a(this, R.anim.activity_enter, R.anim.activity_hold);
        customTabsIntentBuilder.b(this, 0, R.anim.activity_exit);

        androidx.browser.a.c_2 customTabsIntent = customTabsIntentBuilder.b();

        Uri uri = Uri.parse(url);

        CustomTabActivityHelper.openCustomTab(
                MainActivity.this, customTabsIntent,
                uri, new WebviewFallback());
    }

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
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void showMyLorvatroIconActive() {
        toolbar.getMenu().findItem(R.id.action_my_lorvatro).setIcon(R.drawable.ic_playlists_selected);
    }

    @Override
    public void showMyLorvatroIconInActive() {
        toolbar.getMenu().findItem(R.id.action_my_lorvatro).setIcon(R.drawable.ic_playlists);
    }

    @Override
    public void addCollectionsToDrawer(List<CollectionMenu> collectionMenuItems) {
        if (drawer == null) {
            return;
        }
        drawer.h();
        // Add the collections to the nav drawer
        for (CollectionMenu collectionMenuItem : collectionMenuItems) {
            j collectionItem = new j()
                    .a((Object) collectionMenuItem.getSlug())
                    .a(StringUtil.toUpperCase(collectionMenuItem.getName()))
                    .a(R.color.md_grey_400);
            drawer.c(collectionItem);
            if (collectionMenuItem.isDefault()) {
                collectionItem.b(true);
            }
        }

        String[] locale = LanguagePreferences.getDefaultLanguage(this, getResources()).split("-");
        String language = locale[locale.length - 1];

        drawerBuilder.a(
                new j()
                        .a(2131755215L)
                        .a(StringUtil.toUpperCase(getResources().getString(R.string.label_my_playlists)))
                        .a(R.color.md_grey_400)
        );

        drawer.c(new g());
        drawer.c(new l().a(2131755205L)
                        .a(StringUtil.toUpperCase(String.format("%s: %s", getResources().getString(R.string.label_language), language))).d(false)
        );
        drawer.c(new l().a(2131755168L)
                        .a(StringUtil.toUpperCase(getResources().getString(R.string.label_about_lorvatro))).d(false)
        );
        drawer.c(new l().a(2131755228L)
                .a(StringUtil.toUpperCase(getResources().getString(R.string.label_privacy_policy))).d(false)
        );
        drawer.c(new l().a(2131755247L)
                .a(StringUtil.toUpperCase(getResources().getString(R.string.label_terms_of_use))).d(false)
        );
        drawer.c(new l()
                .a(2131755251L)
                .a(String.format("v%s", appInfoUtils.getAppVersionCode()))
                .d(false)
                .c(false)
        );
    }

    @Override
    public void loadCollection(Collection collection, boolean autoOpen) {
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
        new f_2.a_2(this)
                .a(R.string.label_create_playlist)
                .a(getResources().getString(R.string.label_playlist_title),
                        null, false, (dialog, inputCharSequence) -> presenter.onCreatePlaylistTitleEntered(String.valueOf(inputCharSequence)))
                .e(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .c(R.string.label_create)
                .d(R.string.label_cancel)
                .c();
    }

    @Override
    public void goToDeepLinkScreen(String deepLinkUrl) {
        Intent intent = new Intent(this, DeeplinkActivity.class);
        intent.setData(Uri.parse(deepLinkUrl));

        startActivity(intent);
    }

    @Override
    public void goToLoginScreen(@StringRes int stringResId) {
        Intent intent = new Intent(this, UserOnBoardingActivity.class);

        if (stringResId != 0) {
            intent.putExtra("registration_message", getResources().getString(stringResId));
        }

        startActivityForResult(intent, 2);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
    }

    @Override
    public void goToProfileScreen() {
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
        startActivityForResult(new Intent(this, SearchActivity.class), 0);
        overridePendingTransition(0, 0);
    }

    @Override
    public void myLorvatroLoggedOut() {
        collectionBar.myLorvatroLoggedOut();
        playlistHeaderView.myLorvatroLoggedOut();
        playlistView.myLorvatroLoggedOut();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.a(this);
        setupViews();

        getPresenter().onViewAttached(this);

        if (getIntent() != null && getIntent().hasExtra("deeplink_data")) {
            Uri deepLinkUri = getIntent().getData();
            DeepLinkData deepLinkData = org.parceler.f_2.a(getIntent().getParcelableExtra("deeplink_data"));

            getPresenter().onDeepLinkOpened(deepLinkData);
        } else {
            setupToolbar();
            setupNavDrawer();
            getPresenter().load(true);
            getPresenter().onCreate();
        }

        appBarLayout.a(new AppBarLayoutElevationListener(toolbar));
        presenter.setLanguageProp(LocaleManager.getLocale(getResources()).getLanguage());
        presenter.retrieveAdvertising();
    }

    @Override
    protected void setupActivityComponent() {
        CompanionApplication.get(this)
                .getAppComponent()
                .plus(new MainActivityModule())
                .inject(this);
    }

    private void setupNavDrawer() {
        profileDrawerItem = new k()
                .a(R.string.label_create_profile)
                .b(R.string.label_click_here_to_create_account)
                .a(234L);

        drawerBuilder = new d_2().a(this).a(toolbar).d(true).c(false).a(true);
        accountHeader = new com.mikepenz.materialdrawer.b_2()
                .a(this)
                .a(R.color.white)
                .a(true)
                .c(false)
                .b(true)
                .a(profileDrawerItem)
                .e(false)
                .f(false)
                .b(R.color.md_grey_400)
                .d(true)
                .a((view, v, iProfile) -> {
                    getPresenter().onProfileClicked();
                    return false;
                })
                .a();

        drawerBuilder.e(true).a(accountHeader).a(new c_2.c_3() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                presenter.logDrawerOpen();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        }).a((view, position, drawerItem) -> {
            presenter.logMenuItemClick(
                    ((com.mikepenz.materialdrawer.d.a.c_2) drawerItem).x().a(MainActivity.this)
            );
            if (drawerItem.d() == 2131755233L) {
                getPresenter().onProfileClicked();
            } else if (drawerItem.d() == 2131755168L) {
                getPresenter().onAboutClicked();
            } else if (drawerItem.d() == 2131755228L) {
                getPresenter().onPrivacyPolicyClicked();
            } else if (drawerItem.d() == 2131755247L) {
                getPresenter().onTermsOfUseClicked();
            } else if (drawerItem.d() == 2131755215L) {
                getPresenter().onMyPlaylistsClicked();
            } else if (drawerItem.d() == 2131755205L) {
                showLanguageSelection();
            } else if (drawerItem.k() instanceof String) {
                getPresenter().onDrawerCollectionClicked(((String) drawerItem.k()));
            }

            return false;
        });

        drawer = drawerBuilder.e();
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
                    updateDrawerSelection(drawer.b(2131755215L));
                    getPresenter().onMyPlaylistsClicked();
                    return true;

                default:
                    return false;
            }
        });
    }

    @Override
    public void showBackNavigation() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setupViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_grey_200));
        }

        collectionBar.addOnCollectionSelectedListener(item -> presenter.onCollectionItemSelected(item));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                getPresenter().onLoginSuccessful();
            }

            if (requestCode == 3) {
                boolean isLoggedIn = data.getBooleanExtra("is_logged_in", false);

                if (isLoggedIn) {
                    presenter.onLoginSuccessful();
                } else {
                    drawer.b();
                    presenter.onLoggedOut();
                }
            }
        }
    }

    private void updateDrawerSelection(com.mikepenz.materialdrawer.d.a.a_2 newSelectedItem) {
        com.mikepenz.materialdrawer.d.a.a_2 formerDrawerItem = drawer.b(drawer.g());

        formerDrawerItem.b(false);
        newSelectedItem.b(true);

        if (newSelectedItem instanceof j) {
            ((j) newSelectedItem).a(R.color.md_grey_400);
        }

        drawer.b(formerDrawerItem);
        drawer.b(newSelectedItem);
    }

    private void showLanguageSelection() {
        String[] languages = LanguagePreferences.getAvailableLanguages(getResources());
        int selectedIndex = LanguagePreferences.getDefaultLanguagePickerPosition(this, getResources());

        presenter.logLanguage();

        new f_2
                .a_2(this)
                .a(R.string.label_language)
                .a(LanguagePreferences.getAvailableLanguageLabels(getResources()))
                .a(selectedIndex, (dialog, itemView, which, text) -> false)
                .c(R.string.label_update)
                .d(R.string.label_cancel)
                .a((dialog, actionButton) -> {
                    int index = dialog.h();
                    getPresenter().onLanguageUpdated(languages[index]);
                })
                .c();
    }

    @Override
    protected MainActivityContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        View androidContentView = findViewById(android.R.id.content);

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
        presenter.refreshCollections();
    }
}
