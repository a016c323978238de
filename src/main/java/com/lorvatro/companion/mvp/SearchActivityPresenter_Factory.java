/*
 * Dagger Factory that builds a new SearchActivityPresenter on each get() from five Providers, one
 * per constructor argument. The constructor and the static create method are equivalent ways to
 * obtain it. The providers are stored unresolved and queried only inside get(), so each presenter
 * receives whatever instances the providers hand out at that moment.
 */
package com.lorvatro.companion.mvp;

import dagger.internal.Factory;

import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.network.service.LorvatroSearchService;
import com.lorvatro.companion.preferences.SearchHistoryPreferences;
import com.lorvatro.companion.util.ResourceUtils;

import rx.Scheduler;

import javax.inject.Provider;

public final class SearchActivityPresenter_Factory implements Factory<SearchActivityPresenter> {
  private final Provider<LorvatroSearchService> lorvatroSearchServiceProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<SearchHistoryPreferences> searchHistoryPreferencesProvider;

  /**
   * Supplies the Scheduler passed as mainScheduler, on which the presenter observes search
   * results.
   */
  private final Provider<Scheduler> mainProvider;

  private final Provider<Analytics> analyticsProvider;

  public SearchActivityPresenter_Factory(
      Provider<LorvatroSearchService> lorvatroSearchServiceProvider, Provider<ResourceUtils> resourceUtilsProvider, Provider<SearchHistoryPreferences> searchHistoryPreferencesProvider, Provider<Scheduler> mainProvider, Provider<Analytics> analyticsProvider) {  
    this.lorvatroSearchServiceProvider = lorvatroSearchServiceProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.searchHistoryPreferencesProvider = searchHistoryPreferencesProvider;
    this.mainProvider = mainProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static SearchActivityPresenter_Factory create(Provider<LorvatroSearchService> lorvatroSearchServiceProvider, Provider<ResourceUtils> resourceUtilsProvider, Provider<SearchHistoryPreferences> searchHistoryPreferencesProvider, Provider<Scheduler> mainProvider, Provider<Analytics> analyticsProvider) {
    return new SearchActivityPresenter_Factory(lorvatroSearchServiceProvider, resourceUtilsProvider, searchHistoryPreferencesProvider, mainProvider, analyticsProvider);
  }

  @Override
  public SearchActivityPresenter get() {
    // Arguments follow the constructor's parameter order; a fresh presenter is built on every call
    // and none is kept here.
    return new SearchActivityPresenter(
        lorvatroSearchServiceProvider.get(), resourceUtilsProvider.get(), searchHistoryPreferencesProvider.get(), mainProvider.get(), analyticsProvider.get());
  }
}
