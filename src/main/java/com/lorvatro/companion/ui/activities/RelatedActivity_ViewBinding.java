/*
 * A ButterKnife binding for RelatedActivity. It looks up the toolbar and the playlist view under a
 * root view and assigns them to the activity's fields, and unbind clears them again.
 */
package com.lorvatro.companion.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.android_client.R;
import com.lorvatro.companion.ui.view.PlaylistView;

public class RelatedActivity_ViewBinding implements Unbinder {
    private RelatedActivity target;

    public RelatedActivity_ViewBinding(RelatedActivity target) {
        // With no root given, the window's decor view is used, so every view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RelatedActivity_ViewBinding(RelatedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, with the quoted field name in its message, if the id is
        // missing or the view has the wrong class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.playlistView = Utils.findRequiredViewAsType(source, com.lorvatro.companion.R.id.playlist_view, "field 'playlistView'", PlaylistView.class);
    }

    @Override
    public void unbind() {
        RelatedActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.playlistView = null;
    }

}
