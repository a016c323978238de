/*
 * Sets SearchHistoryHeaderHolder's historyPreferences from a single provider. injectMembers asks
 * the provider once per call and assigns the protected field directly, which works because this
 * class is in the holder's own package. The holder must be injected before its clear-recent click
 * listener can run.
 */
package com.lorvatro.companion.recyclerview.holder;

import dagger.MembersInjector;

import com.lorvatro.companion.preferences.SearchHistoryPreferences;

public final class SearchHistoryHeaderHolder_MembersInjector implements MembersInjector<SearchHistoryHeaderHolder> {
    private final javax.inject.Provider<SearchHistoryPreferences> historyPreferencesProvider;

    public SearchHistoryHeaderHolder_MembersInjector(javax.inject.Provider<SearchHistoryPreferences> historyPreferencesProvider) {
        this.historyPreferencesProvider = historyPreferencesProvider;
    }

    public static MembersInjector<SearchHistoryHeaderHolder> create(javax.inject.Provider<SearchHistoryPreferences> historyPreferencesProvider) {
        return new SearchHistoryHeaderHolder_MembersInjector(historyPreferencesProvider);
    }

    public static void injectHistoryPreferences(SearchHistoryHeaderHolder instance, SearchHistoryPreferences historyPreferences) {
        instance.historyPreferences = historyPreferences;
    }

    /**
     * Asks the provider on each call, so each injected holder receives whatever the provider
     * returns at that moment.
     */
    @Override
    public void injectMembers(SearchHistoryHeaderHolder instance) {
        injectHistoryPreferences(instance, historyPreferencesProvider.get());
    }
}
