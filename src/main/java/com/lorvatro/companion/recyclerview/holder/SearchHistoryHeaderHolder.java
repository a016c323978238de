/*
 * Header row for search history whose "clear recent" text clears the stored history through the
 * injected SearchHistoryPreferences. The listener is set only after injection, so
 * historyPreferences is filled by the time a click can arrive.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.R;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.preferences.SearchHistoryPreferences;

public class SearchHistoryHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textview_search_clear_recent)
    protected TextView textViewClearRecent;

    protected SearchHistoryPreferences historyPreferences;

    public SearchHistoryHeaderHolder(final View view) {
        super(view);

        ButterKnife.bind(this, view);
        CompanionApplication.get(view.getContext()).getAppComponent().inject(this);
        // Each click calls clearHistory; this holder does not refresh the list itself.
        textViewClearRecent.setOnClickListener(clicked -> historyPreferences.clearHistory());
    }
}
