/*
 * Looks up the history holder's title text view in the given layout at construction and nulls that
 * field on unbind. The target reference is cleared first, so a repeated unbind throws
 * IllegalStateException.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class SearchHistoryHolder_ViewBinding implements Unbinder {

    private SearchHistoryHolder target;

    public SearchHistoryHolder_ViewBinding(SearchHistoryHolder target, View source) {

        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_history_title, "field 'textViewTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.textViewTitle = null;
    }
}
