/*
 * Binds ListOfUserPlaylistsActivity's views. The constructor finds the toolbar and the playlist
 * view under the given root, which defaults to the window's decor view, and assigns them to the
 * activity; unbind clears them again.
 */
package com.lorvatro.companion.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.android_client.R;
import com.lorvatro.companion.ui.view.UserPlaylistsView;

public class ListOfUserPlaylistsActivity_ViewBinding implements Unbinder {

    private ListOfUserPlaylistsActivity target;

    public ListOfUserPlaylistsActivity_ViewBinding(ListOfUserPlaylistsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListOfUserPlaylistsActivity_ViewBinding(ListOfUserPlaylistsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and
        // names the field in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.userPlaylistsView = Utils.findRequiredViewAsType(source, com.lorvatro.companion.R.id.user_playlists_view,
                "field 'userPlaylistsView'", UserPlaylistsView.class);
    }

    @Override
    public void unbind() {
        ListOfUserPlaylistsActivity target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.userPlaylistsView = null;
    }
}
