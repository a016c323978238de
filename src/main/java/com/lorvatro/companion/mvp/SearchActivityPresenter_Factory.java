package com.lorvatro.companion.mvp;

import a.a.b_2;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.network.service.LorvatroSearchService;
import com.lorvatro.companion.preferences.SearchHistoryPreferences;
import com.lorvatro.companion.util.ResourceUtils;

import e.h_2;

import javax.a.a_2;

public final class SearchActivityPresenter_Factory implements b_2<SearchActivityPresenter> {
  private final a_2<LorvatroSearchService> lorvatroSearchServiceProvider;

  private final a_2<ResourceUtils> resourceUtilsProvider;

  private final a_2<SearchHistoryPreferences> searchHistoryPreferencesProvider;

  private final a_2<h_2> mainProvider;

  private final a_2<Analytics> analyticsProvider;

  public SearchActivityPresenter_Factory(
      a_2<LorvatroSearchService> lorvatroSearchServiceProvider, a_2<ResourceUtils> resourceUtilsProvider, a_2<SearchHistoryPreferences> searchHistoryPreferencesProvider, a_2<h_2> mainProvider, a_2<Analytics> analyticsProvider) {  
    this.lorvatroSearchServiceProvider = lorvatroSearchServiceProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.searchHistoryPreferencesProvider = searchHistoryPreferencesProvider;
    this.mainProvider = mainProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SearchActivityPresenter_Factory create(a_2<LorvatroSearchService> lorvatroSearchServiceProvider, a_2<ResourceUtils> resourceUtilsProvider, a_2<SearchHistoryPreferences> searchHistoryPreferencesProvider, a_2<h_2> mainProvider, a_2<Analytics> analyticsProvider) {
    return new SearchActivityPresenter_Factory(lorvatroSearchServiceProvider, resourceUtilsProvider, searchHistoryPreferencesProvider, mainProvider, analyticsProvider);
  }

  @Override
  public SearchActivityPresenter get() {
    return new SearchActivityPresenter(
        lorvatroSearchServiceProvider.get(), resourceUtilsProvider.get(), searchHistoryPreferencesProvider.get(), mainProvider.get(), analyticsProvider.get());
  }
}
