package com.lorvatro.companion.recyclerview.holder;

import a.a_2;

import com.lorvatro.companion.preferences.SearchHistoryPreferences;

public final class SearchHistoryHeaderHolder_MembersInjector implements a_2<SearchHistoryHeaderHolder> {
    private final javax.a.a_2<SearchHistoryPreferences> historyPreferencesProvider;

    public SearchHistoryHeaderHolder_MembersInjector(javax.a.a_2<SearchHistoryPreferences> historyPreferencesProvider) {
        this.historyPreferencesProvider = historyPreferencesProvider;
    }

    public static a_2<SearchHistoryHeaderHolder> create(javax.a.a_2<SearchHistoryPreferences> historyPreferencesProvider) {
        return new SearchHistoryHeaderHolder_MembersInjector(historyPreferencesProvider);
    }

    public static void injectHistoryPreferences(SearchHistoryHeaderHolder instance, SearchHistoryPreferences historyPreferences) {
        instance.historyPreferences = historyPreferences;
    }

    @Override
    public void injectMembers(SearchHistoryHeaderHolder instance) {
        injectHistoryPreferences(instance, historyPreferencesProvider.get());
    }
}
