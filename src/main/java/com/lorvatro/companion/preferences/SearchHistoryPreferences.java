/*
 * Keeps up to five recent search terms, newest first, as a JSON string array in the injected
 * SharedPreferences, and notifies one registered listener after each change. addSearchHistoryTerm
 * reads the current list through getSearchTerms, rebuilds it with the new term in front, and
 * writes it back with a synchronous commit. A single Gson instance is created on first use and
 * then reused.
 */
package com.lorvatro.companion.preferences;

import android.content.SharedPreferences;

import com.lorvatro.companion.SearchHistoryItem;
import com.lorvatro.companion.di.scopes.ApplicationScope;
import com.lorvatro.companion.util.CollectionUtils;
import com.lorvatro.companion.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@ApplicationScope
public class SearchHistoryPreferences {

  private static final int RECENT_TERMS_LIMIT = 5;
  private static final String SEARCH_TERM_HISTORY = "search_term_history";
  private Gson gson;

  private SharedPreferences sharedPreferences;
  private PreferencesUpdatedListener listener;

  public SearchHistoryPreferences(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Holds a single listener, so a second call replaces the first; it is called on the thread that
   * changed the history.
   */
  public void addListener(PreferencesUpdatedListener listener) {
    this.listener = listener;
  }

  public void addSearchHistoryTerm(String searchTerm) {
    if (StringUtil.isNotEmpty(searchTerm)) {
      if (gson == null) {
        gson = new Gson();
      }
      List<SearchHistoryItem> currentSearchTermList = getSearchTerms();
      // A LinkedHashSet keeps insertion order and drops exact duplicates, while the loop also
      // skips case-insensitive matches of the new term.
      Set<String> searchTerms = new LinkedHashSet<>();
      if (CollectionUtils.isNotEmpty(currentSearchTermList)) {
        searchTerms.add(searchTerm);
        // Stops at five terms: with stored [b, a, c, d, e], adding "A" gives {A}, then adds b,
        // skips a, adds c, d and e, and ends as [A, b, c, d, e].
        for (int i = 0; searchTerms.size() < RECENT_TERMS_LIMIT && i <= currentSearchTermList.size() - 1; i++) {
          SearchHistoryItem searchHistoryItem = currentSearchTermList.get(i);
          if (!searchTerm.equalsIgnoreCase(searchHistoryItem.getSearchTerm())) {
            searchTerms.add(searchHistoryItem.getSearchTerm());
          }
        }
      } else {
        searchTerms.add(searchTerm);
      }
      // Gson writes the set as a JSON array, which getSearchTerms reads back as a List<String>.
      sharedPreferences.edit().putString(SEARCH_TERM_HISTORY, gson.toJson(searchTerms)).commit();
      if (listener != null) {
        listener.onPreferencesUpdated();
      }
    }
  }

  public void clearHistory() {
    sharedPreferences.edit().remove(SEARCH_TERM_HISTORY).commit();
    if (listener != null) {
      listener.onPreferencesUpdated();
    }
  }

  public List<SearchHistoryItem> getSearchTerms() {
    String recentSearchTerms = sharedPreferences.getString(SEARCH_TERM_HISTORY, "");
    try {
      if (StringUtil.isNotEmpty(recentSearchTerms)) {
        if (gson == null) {
          gson = new Gson();
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> searchTerms = gson.fromJson(recentSearchTerms, type);
        if (CollectionUtils.isNotEmpty(searchTerms)) {
          List<SearchHistoryItem> historyItems = new ArrayList<>();
          for (String searchTerm : searchTerms) {
            historyItems.add(new SearchHistoryItem(searchTerm));
          }
          return historyItems;
        }
      }
    } catch (Exception e) {
      Timber.e(e, "Error parsing search terms");
    }
    // Missing, empty or unparseable history all yield an immutable empty list, and parse failures
    // are logged.
    return Collections.emptyList();
  }

  public interface PreferencesUpdatedListener {
    void onPreferencesUpdated();
  }

}
