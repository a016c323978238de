/*
 * Shows one saved search term in a recycler row. The constructor binds the title view through
 * ButterKnife, and setSearchResult is then called for each item to fill the title or blank it.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.R;
import com.lorvatro.companion.SearchHistoryItem;
import com.lorvatro.companion.util.StringUtil;

public class SearchHistoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textview_history_title)
    protected TextView textViewTitle;

    public SearchHistoryHolder(View view) {

        super(view);
        ButterKnife.bind(this, view);
    }

    public void setSearchResult(SearchHistoryItem searchHistoryItem) {

        String title = searchHistoryItem.getSearchTerm();

        // When the term fails the isNotEmpty check, the text is set to null so that a reused row
        // does not keep the previous item's title.
        if (StringUtil.isNotEmpty(title)) {
            textViewTitle.setText(title);
        } else {
            textViewTitle.setText(null);
        }
    }
}
