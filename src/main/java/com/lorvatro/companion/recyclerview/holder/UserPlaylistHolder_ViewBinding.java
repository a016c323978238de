/*
 * Wires UserPlaylistHolder to its row layout. The constructor looks up the four bound views,
 * failing if any id is missing or has the wrong type, and routes clicks on the menu icon to
 * onVideoMenuClicked. unbind nulls those fields, removes the click listener, and works only once.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class UserPlaylistHolder_ViewBinding implements Unbinder {

    private UserPlaylistHolder target;

    /**
     * Kept so that unbind can remove the click listener from the same view after the target's
     * field has been nulled.
     */
    private View imageViewMenuView;

    public UserPlaylistHolder_ViewBinding(UserPlaylistHolder target, View source) {

        this.target = target;

        target.imageViewPlaylist = Utils.findRequiredViewAsType(source, R.id.imageview_user_playlist, "field 'imageViewPlaylist'", ImageView.class);

        View view;
        // The view is fetched untyped first because it serves both the field and the click method.
        // castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.imageview_playlist_item_menu, "field 'imageViewMenu' and method 'onVideoMenuClicked'");
        target.imageViewMenu = Utils.castView(view, R.id.imageview_playlist_item_menu, "field 'imageViewMenu'", ImageView.class);

        imageViewMenuView = view;
        // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onVideoMenuClicked();
            }
        });

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_user_playlist_title, "field 'textViewTitle'", TextView.class);

        target.textViewVideoCount = Utils.findRequiredViewAsType(source, R.id.textview_user_playlist_video_count, "field 'textViewVideoCount'", TextView.class);
    }

    @Override
    public void unbind() {
        UserPlaylistHolder target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.imageViewPlaylist = null;
        target.imageViewMenu = null;
        target.textViewTitle = null;
        target.textViewVideoCount = null;

        imageViewMenuView.setOnClickListener(null);
        imageViewMenuView = null;
    }
}
