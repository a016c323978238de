/*
 * A ButterKnife binding for SearchActivity. It looks up the search bar, playlist view, collection
 * bar, no-results panel, pre-search panel and outer container under one root view and assigns them
 * to the activity's fields. unbind sets all six fields back to null and can run only once per
 * binding.
 */
package com.lorvatro.companion.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.view.CollectionBar;
import com.lorvatro.companion.ui.view.PlaylistView;
import com.lorvatro.companion.ui.view.SearchBar;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no root given, the window's decor view is used, so every view in the activity's
        // layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the field, if the id is absent. The typed form also checks the
        // view's class.
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.playlistView = Utils.findRequiredViewAsType(source, R.id.playlist_view, "field 'playlistView'", PlaylistView.class);
        // Plain View fields need no cast, so findRequiredView is used here without a type check.
        target.viewNoResults = Utils.findRequiredView(source, R.id.view_no_results, "field 'viewNoResults'");
        target.viewPreSearch = Utils.findRequiredView(source, R.id.view_pre_search, "field 'viewPreSearch'");
        target.container = Utils.findRequiredView(source, R.id.search_activity_container, "field 'container'");
        target.collectionBar = Utils.findRequiredViewAsType(source, R.id.collection_view, "field 'collectionBar'", CollectionBar.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            // After a first unbind, target is null and a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The binding drops its own reference before clearing the activity's fields.
        this.target = null;

        target.searchBar = null;
        target.playlistView = null;
        target.viewNoResults = null;
        target.viewPreSearch = null;
        target.container = null;
        target.collectionBar = null;
    }

}
