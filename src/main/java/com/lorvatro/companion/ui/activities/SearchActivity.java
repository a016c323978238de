/*
 * A search screen. ButterKnife binds the search bar, the result list, a collection bar and the
 * no-results and pre-search panels, and Dagger injects the presenter. Typed text goes through a
 * debounced Rx stream to the presenter. The keyboard search action and the search icon trigger an
 * explicit search, and tapping a history row selects that history entry. The presenter drives the
 * screen back through the show and hide methods, addItems and addHeader. Loading, clearing data
 * and adding a header each disable paging first. Leaving the screen hides the keyboard and skips
 * the exit animation.
 */
package com.lorvatro.companion.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.R;
import com.lorvatro.companion.ViewType;
import com.lorvatro.companion.adapter.RecyclerEndlessScrollListener;
import com.lorvatro.companion.custom_tabs.CustomTabActivityHelper;
import com.lorvatro.companion.custom_tabs.WebviewFallback;
import com.lorvatro.companion.di.modules.SearchActivityModule;
import com.lorvatro.companion.mvp.SearchActivityContract;
import com.lorvatro.companion.ui.BasePresenterActivity;
import com.lorvatro.companion.ui.view.CollectionBar;
import com.lorvatro.companion.ui.view.PlaylistView;
import com.lorvatro.companion.ui.view.SearchBar;
import com.lorvatro.companion.util.DelegatingOnQueryTextListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class SearchActivity extends BasePresenterActivity<SearchActivityContract.Presenter> implements SearchActivityContract.View {

    @BindView(R.id.search_bar)
    protected SearchBar searchBar;

    @BindView(R.id.playlist_view)
    protected PlaylistView playlistView;

    @BindView(R.id.view_no_results)
    protected View viewNoResults;

    @BindView(R.id.view_pre_search)
    protected View viewPreSearch;

    @BindView(R.id.search_activity_container)
    protected View container;

    @BindView(R.id.collection_view)
    protected CollectionBar collectionBar;

    private RecyclerEndlessScrollListener onScrollListener;

    private Subscription searchTextSubscription;


    protected SearchActivityContract.Presenter presenter;



    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setupSearchView();
        setupRecyclerView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        // Tapping the container outside the search content closes the screen with RESULT_CANCELED,
        // just like the search bar's navigation icon.
        container.setOnClickListener((view -> {
            SearchActivity.this.setResult(RESULT_CANCELED);
            finish();
        }));
        searchBar.setNavigationOnClickListener(view -> {
            SearchActivity.this.setResult(RESULT_CANCELED);
            finish();
        });

        searchBar.setOnMenuItemClickListener((item) -> {
            getPresenter().onClearTextClicked();
            return true;
        });

        searchBar.setBackgroundColor(getResources().getColor(R.color.white));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_grey_200));
        }

        // Only the action_clear item is consumed. Any other menu item returns false so it can be
        // handled elsewhere.
        searchBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_clear) {
                getPresenter().onClearTextClicked();
                return true;
            }

            return false;
        });

        // The presenter is attached last, so every listener it could trigger is already in place.
        getPresenter().onViewAttached(this);
    }



    @Override public void finish() {
        // The keyboard is hidden before super.finish, while the edit text's window token is still
        // valid.
        hideKeyboard();
        super.finish();
        // Calling it right after finish with zeros removes the transition animation when this
        // screen closes.
        overridePendingTransition(0, 0);
    }



    @Override public void onBackPressed() {
        if ((findViewById(android.R.id.content)).getTag(R.id.fullscreen_flag) != null && (boolean) (findViewById(android.R.id.content).getTag(R.id.fullscreen_flag))) {
            playlistView.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onDestroy() {
        // Unsubscribing stops the debounced stream, so a late value is not delivered to the
        // presenter after the views are gone.
        if (searchTextSubscription != null) {
            searchTextSubscription.unsubscribe();
        }
        playlistView.onDestroy();
        // clearData already calls disablePaging, so the call on the next line finds the listener
        // null and does nothing.
        clearData();
        disablePaging();
        super.onDestroy();

    }

    private void disablePaging() {
        // Idempotent: the listener is destroyed only once, then nulled, so repeated calls are
        // harmless.
        if(onScrollListener!=null){
            onScrollListener.onDestroy();
            onScrollListener = null;
        }

    }

    @Override public void addCollectionBarItems(Collection collection) {
        collectionBar.setVisibility(View.VISIBLE);
        // The bar is made visible before the collection is loaded; hideCollectionBar is the only
        // place it is hidden again.
        collectionBar.loadCollection(collection, false);
        collectionBar.addOnCollectionSelectedListener(collectionBarItem -> {
            presenter.onCollectionItemSelected(collectionBarItem);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        playlistView.onPause();
    }



    @Override protected void onResume() {
        super.onResume();
        playlistView.onResume();
    }



    @Override public void openUrl(final String url) {
        // The custom tab gets a white toolbar, a share item, and entry and exit animations. On
        // exit the screen underneath is given 0, meaning no animation.
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.white));
        builder.addDefaultShareMenuItem();
        builder.setStartAnimations(this, R.anim.activity_enter, R.anim.activity_hold);
        builder.setExitAnimations(this, 0, R.anim.activity_exit);
        CustomTabActivityHelper.openCustomTab(this, builder.build(), Uri.parse(url), new WebviewFallback());
    }



    @Override public void goToDeepLinkScreen(final String url) {
        final Intent intent = new Intent(this, MainActivity.class);
        // Only the URL is filled in. The data is wrapped with Parceler under deeplink_data, the
        // same key RelatedActivity reads.
        final DeepLinkData deepLinkData = new DeepLinkData(url, null, null, null);
        intent.putExtra("deeplink_data", Parcels.wrap(deepLinkData));
        // The intent gets FLAG_ACTIVITY_NEW_TASK before it starts MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }



    @Override public void hideClearTextIcon() {
        searchBar.hideClearTextIcon();
    }



    @Override public void showClearTextIcon() {
        searchBar.showClearTextIcon();
    }



    @Override public void addItems(final List<? extends ViewType> items) {
        playlistView.addItems(items);
    }



    @Override
    public void hidePreSearchView() {
        viewPreSearch.setVisibility(View.GONE);
    }



    @Override
    public void showPreSearchView() {
        viewPreSearch.setVisibility(View.VISIBLE);
    }



    @Override public void showKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard open even when the user did not explicitly ask for
            // it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }



    @Override public void showLoading() {
        // A new load disables paging first, so the old scroll listener cannot ask for more pages
        // while results are being replaced.
        disablePaging();
        playlistView.showLoading();
    }



    @Override public void hideLoading() {
        disablePaging();
        playlistView.hideLoading();
    }

    @Override
    public void hideCollectionBar() {
        collectionBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoResults() {
        viewNoResults.setVisibility(View.VISIBLE);
    }



    @Override public void hideNoResults() {
        viewNoResults.setVisibility(View.GONE);
    }



    private void setupSearchView() {
        if (searchBar == null) {
            return;
        }

        // Every text change is pushed into the stream. debounce(300 ms) waits for a pause in
        // typing, so typing "c", "ca", "cat" quickly sends only "cat", 300 ms after the last key.
        // distinctUntilChanged drops a value equal to the previous one. observeOn moves delivery
        // to the main thread before onSearchTextEntered.
        final DelegatingOnQueryTextListener queryTextListener = new DelegatingOnQueryTextListener();
        searchBar.getEditTextSearch().addTextChangedListener(queryTextListener);

        // Debounce typed text before handing it to the presenter
        searchTextSubscription = Observable.create((Observable.OnSubscribe<String>) subscriber -> queryTextListener.setOnQueryTextChangedListener(subscriber::onNext)).debounce(300L, TimeUnit.MILLISECONDS).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(value -> getPresenter().onSearchTextEntered(value));

        searchBar.getEditTextSearch().setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed. Other editor actions return false and keep
            // their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getPresenter().onSearchClicked();
                return true;
            }
            return false;
        });

        searchBar.getSearchIcon().setOnClickListener(view -> getPresenter().onSearchClicked());
    }



    @Override public void clearSearchText() {
        searchBar.clearText();
    }



    @Override public void clearData() {
        disablePaging();

        playlistView.clearItems();
    }



    private void setupRecyclerView() {
        playlistView.setRecyclerViewClickListener((view, type, position) -> {
            // Only rows of type 1 react to taps. The presenter receives position minus one, so
            // adapter position 1 maps to history index 0.
            if (1 == type) {
                getPresenter().onHistorySelected(position - 1);
            }
        });
    }



    @Override public void setSearchText(final String text) {
        searchBar.getEditTextSearch().setText(text);
        // The cursor is put after the last character. A null text would throw on length().
        searchBar.getEditTextSearch().setSelection(text.length());
    }



    @Override protected SearchActivityContract.Presenter getPresenter() {
        return presenter;
    }



    @Override protected void setupActivityComponent() {
        // A subcomponent built from SearchActivityModule injects this instance and fills
        // presenter.
        CompanionApplication.get(this).getAppComponent()
                .plus(new SearchActivityModule())
                .inject(this);
    }



    @Override public void hideKeyboard() {
        // The input manager and the window token both come from the search edit text. Flags 0 hide
        // the keyboard however it was opened.
        final InputMethodManager imm = (InputMethodManager) searchBar.getEditTextSearch().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchBar.getEditTextSearch().getWindowToken(), 0);
        }
    }

    @Override
    public void addHeader(ViewType viewType) {
        // Adding a header disables paging first, the same way loading does.
        disablePaging();
        playlistView.addListHeader(viewType);
    }
}
