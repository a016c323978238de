/*
 * Drives the search screen. While no term is entered it shows saved history from
 * SearchHistoryPreferences. Running a search records the term, queries LorvatroSearchService and
 * fills the view with results and collection-bar items on the main scheduler. Typing only updates
 * searchTerm and the clear icon; the query runs from onSearchClicked or a history tap.
 * onViewAttached must come before any other call because every handler dereferences view, and
 * onViewDetached clears subscriptions and drops the view.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.SearchHistoryHeader;
import com.lorvatro.companion.SearchHistoryItem;
import com.lorvatro.companion.SearchResultsWrapper;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.network.service.LorvatroSearchService;
import com.lorvatro.companion.preferences.SearchHistoryPreferences;
import com.lorvatro.companion.util.CollectionUtils;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.LinkUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

import rx.Scheduler;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityPresenter implements SearchActivityContract.Presenter, SearchHistoryPreferences.PreferencesUpdatedListener {
    /**
     * Holds search subscriptions so that onClearTextClicked and onViewDetached can clear them
     * together.
     */
    private final CompositeSubscriptionFactory subscriptionFactory;
    private LorvatroSearchService lorvatroSearchService;
    private Scheduler main;
    /**
     * Current query text; null or empty means history mode, which is the only case in which
     * showHistory does anything.
     */
    private String searchTerm;
    private SearchActivityContract.View view;
    private SearchHistoryPreferences searchHistoryPreferences;
    private ResourceUtils resourceUtils;
    private Analytics analytics;

    /**
     * Snapshot of the history last shown; onHistorySelected indexes into it, so it must match what
     * the view displays.
     */
    private List<SearchHistoryItem> searchHistoryList = new ArrayList<>();

    public SearchActivityPresenter(LorvatroSearchService lorvatroSearchService,
                                   ResourceUtils resourceUtils,
                                   SearchHistoryPreferences searchHistoryPreferences,
                                   Scheduler mainScheduler,
                                   Analytics analytics) {
        this.lorvatroSearchService = lorvatroSearchService;
        this.searchHistoryPreferences = searchHistoryPreferences;
        this.main = mainScheduler;
        this.resourceUtils = resourceUtils;
        this.analytics = analytics;

        subscriptionFactory = new CompositeSubscriptionFactory();
    }

    /**
     * Does nothing while a term is entered, so a preference update during a search leaves the
     * results in place.
     */
    private void showHistory() {
        if (StringUtil.isEmpty(searchTerm)) {
            searchHistoryList = searchHistoryPreferences.getSearchTerms();
            view.clearData();
            view.addItems(searchHistoryList);
            // Non-empty history hides the pre-search view and adds a header; empty history shows
            // the pre-search view instead.
            if (CollectionUtils.isNotEmpty(searchHistoryList)) {
                view.hidePreSearchView();
                view.addHeader(new SearchHistoryHeader());
            } else {
                view.showPreSearchView();
            }
        }
    }

    @Override
    public void onClearTextClicked() {
        // Clears pending search subscriptions before wiping the list.
        subscriptionFactory.clear();
        view.hideCollectionBar();
        view.clearData();
        view.clearSearchText();

        view.hideClearTextIcon();
        view.hideNoResults();
        view.showKeyboard();

        // Resetting the term to null is what lets showHistory below take effect.
        searchTerm = null;

        showHistory();
    }

    @Override
    public void onCollectionItemSelected(CollectionBarItem collectionBarItem) {
        // view type 2 opens a Lorvatro URL, view type 0 opens a deep link screen
        if (2 == collectionBarItem.getViewType()) {
            if (StringUtil.isNotEmpty(collectionBarItem.getUrl())) {
                if (LinkUtils.isLorvatroURL(resourceUtils, collectionBarItem.getUrl())) {
                    view.openUrl(collectionBarItem.getUrl());
                }
            }
        } else if (collectionBarItem.getViewType() == 0) {
            view.goToDeepLinkScreen(collectionBarItem.getSlug());
        }
    }

    @Override
    public void onHistorySelected(int position) {
        // Only the empty list is guarded, so position must be a valid index into
        // searchHistoryList.
        if (CollectionUtils.isNotEmpty(searchHistoryList)) {
            SearchHistoryItem item = searchHistoryList.get(position);
            searchTerm = item.getSearchTerm();
            view.hideKeyboard();
            view.setSearchText(item.getSearchTerm());
            searchHistoryPreferences.addSearchHistoryTerm(searchTerm);
            onSearchClicked();
        }
    }

    @Override
    public void onPreferencesUpdated() {
        showHistory();
    }

    @Override
    public void onSearchClicked() {
        // Records the term before querying, so history reflects the search even if the request
        // fails.
        searchHistoryPreferences.addSearchHistoryTerm(searchTerm);
        view.hideNoResults();
        view.hidePreSearchView();
        view.clearData();
        view.showLoading();

        // The wrapper is unwrapped to its response and observed on main, so all view calls in both
        // callbacks run on that scheduler.
        subscriptionFactory.add(
                lorvatroSearchService.searchItems(searchTerm, 1)
                        .map(SearchResultsWrapper::getSearchResponse)
                        .observeOn(main)
                        .subscribe(searchResponse -> {
                            // Clears again because showLoading ran against an already emptied list
                            // and the response replaces it.
                            view.clearData();
                            if (CollectionUtils.isNotEmpty(searchResponse.getItems())) {
                                view.addItems(searchResponse.getItems());
                                view.hideKeyboard();
                            } else {
                                view.showNoResults();
                            }

                            // The collection bar is handled independently of the item check, so a
                            // search can show no-results together with a collection bar.
                            if (CollectionUtils.isNotEmpty(searchResponse.getCollectionBarItems())) {
                                // Wraps the bar items in a Collection and passes null for three
                                // other constructor arguments.
                                Collection collection = new Collection(searchResponse.getCollectionBarItems(), null, null, null, "");
                                view.addCollectionBarItems(collection);
                            }
                        }, throwable -> {
                            // On error the screen falls back to no-results and the loading
                            // indicator is hidden.
                            Timber.e(throwable, "Error getting search results");
                            view.clearData();
                            view.showNoResults();
                            view.hideLoading();
                        }));
    }


    @Override
    public void onSearchTextEntered(String searchText) {
        // Stores the text without searching; a non-empty term only reveals the clear icon.
        searchTerm = searchText;
        // Emptying the box behaves like pressing clear: for example, deleting the last character
        // clears subscriptions and shows history again.
        if (StringUtil.isEmpty(searchTerm)) {
            onClearTextClicked();
        } else {
            view.showClearTextIcon();
        }
    }

    @Override
    public void onViewAttached(SearchActivityContract.View view) {
        // Must be assigned first because showHistory below uses view.
        this.view = view;

        view.showKeyboard();

        showHistory();

        searchHistoryPreferences.addListener(this);

        analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_SEARCH, null);
    }

    @Override
    public void onViewDetached() {
        view.hideKeyboard();

        // Passes null to addListener, the counterpart of registering this presenter during attach.
        searchHistoryPreferences.addListener(null);

        subscriptionFactory.clear();

        // Any handler called after this and before the next attach would dereference a null view.
        view = null;
    }

}
