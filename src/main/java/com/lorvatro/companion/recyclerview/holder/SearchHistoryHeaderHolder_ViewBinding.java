/*
 * Looks up the header holder's clear-recent text view in the given layout when constructed, and
 * nulls that field again on unbind, so each binding can be unbound once.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class SearchHistoryHeaderHolder_ViewBinding implements Unbinder {

    private SearchHistoryHeaderHolder target;

    public SearchHistoryHeaderHolder_ViewBinding(SearchHistoryHeaderHolder target, View source) {

        this.target = target;

        // ButterKnife throws here if the layout has no such id or the view found is not a
        // TextView.
        target.textViewClearRecent = Utils.findRequiredViewAsType(source, R.id.textview_search_clear_recent, "field 'textViewClearRecent'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryHeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.textViewClearRecent = null;
    }
}
