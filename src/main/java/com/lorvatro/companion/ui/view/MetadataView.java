/*
 * Shows a video's view count and top reactions, plus a playlist button whose icon and tint show
 * whether the video is in the user's playlist. Each full constructor inflates the layout, injects
 * a presenter through a subcomponent built with MetadataViewModule, and attaches this view to that
 * presenter. It also sets share and playlist click listeners that forward to the MetadataActions
 * object. Those actions must be supplied through bind or setActions before either button is
 * clicked, or getActions throws. load hands the video id to the presenter and the id and slug to
 * the embedded TopReactionsView.
 */
package com.lorvatro.companion.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.di.modules.MetadataViewModule;
import com.lorvatro.companion.mvp.MetadataViewContract;
import com.lorvatro.companion.util.StringUtil;

/**
 * Shows meta-data about a video (view count, top reactions) along with share and playlist actions.
 */

public final class MetadataView extends FrameLayout implements MetadataViewContract.View {

    /**
     * Public so the members injector can assign it. Injection sets it during construction.
     */
    @Inject
    public MetadataViewContract.Presenter presenter;

    /**
     * Null until bind or setActions is called. The button listeners read it through getActions,
     * which throws while it is null.
     */
    public MetadataActions actions;

    /**
     * Throws if count is null or the inflated layout has no view count text view.
     */
    @Override
    public void setViewCount(String count) {
        Intrinsics.checkParameterIsNotNull(count, "count");
        TextView viewCountText = this.findViewById(R.id.textview_view_count);
        Intrinsics.checkExpressionValueIsNotNull(viewCountText, "textview_view_count");
        viewCountText.setText(count);
    }

    /**
     * Each null check throws before any later step runs. So a video with an id but a null slug
     * still reaches presenter.load, while the reactions and the playlist icon are left unchanged.
     */
    public final void load(Video video) {
        Intrinsics.checkParameterIsNotNull(video, "video");
        MetadataViewContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        String videoId = video.getId();
        Intrinsics.checkExpressionValueIsNotNull(videoId, "video.id");
        currentPresenter.load(videoId);

        TopReactionsView topReactionsView = this.findViewById(R.id.top_reactions_view);
        String id = video.getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "video.id");
        String slug = video.getSlug();
        Intrinsics.checkExpressionValueIsNotNull(slug, "video.slug");
        topReactionsView.load("video", id, slug);

        ImageButton addPlaylistBtn = this.findViewById(R.id.playlistActionButton);


        // A user playlist value that StringUtil.isEmpty accepts shows the add icon tinted grey.
        // Any other value shows the added icon tinted blue.
        if (StringUtil.isEmpty(video.getUserPlaylist())) {
            addPlaylistBtn.setImageResource(R.drawable.ic_playlist_add);
            addPlaylistBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_grey_800));
        }
        else {
            //Show the playlist_added icon so the user knows they have this video in their playlist
            addPlaylistBtn.setImageResource(R.drawable.ic_playlist_added);
            addPlaylistBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_blue_600));
        }

    }


    /**
     * Stores the callbacks, attaches this view to the presenter again and passes the same
     * callbacks to the TopReactionsView. The actions field is set before the presenter check, so
     * it is kept even if that check throws.
     */
    public final void bind(MetadataActions actionIntercepts) {
        Intrinsics.checkParameterIsNotNull(actionIntercepts, "actions");

        this.actions = actionIntercepts;
        MetadataViewContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.onViewAttached(this);
        ((TopReactionsView)this.findViewById(R.id.top_reactions_view)).bind(actionIntercepts);

    }

    /**
     * Forwarding hooks for whoever holds this view. Nothing in this class overrides the window
     * attach callbacks, so these run only when called.
     */
    public final void onViewAttached() {
        MetadataViewContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.onViewAttached(this);
    }

    public final void onViewDetached() {
        MetadataViewContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.onViewDetached();
    }

    /**
     * Delegates with null attributes and style 0, so both short constructors end in the
     * three-argument one.
     */
    public MetadataView(Context context) {
        this(context, null, 0);
    }

    public MetadataView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MetadataView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation comes first, because the buttons found below belong to this layout.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_video_metadata, this, true);
        CompanionApplication application = CompanionApplication.get(this.getContext());
        Intrinsics.checkExpressionValueIsNotNull(application, "CompanionApplication.get(context)");
        application.getAppComponent().plus(new MetadataViewModule()).inject(this);
        MetadataViewContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // The view is attached to the presenter as soon as it is built, before any load call.
        currentPresenter.onViewAttached(this);
        ((ImageButton)this.findViewById(R.id.shareButton)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                // Actions are read at click time, so bind can come after construction. A click
                // before that throws.
                MetadataView.this.getActions().shareAction();
            }
        });
        ((ImageButton)this.findViewById(R.id.playlistActionButton)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                MetadataView.this.getActions().playlistAction();
            }
        });

    }

    // Applies default values for the arguments flagged in mask
    public MetadataView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 gives (context, null, 0). Bit 1 is not checked, so context is always
        // passed through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Same setup as the three-argument constructor, but also passes defStyleRes to the
     * four-argument FrameLayout constructor, which exists from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MetadataView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_video_metadata, this, true);
        CompanionApplication application = CompanionApplication.get(this.getContext());
        Intrinsics.checkExpressionValueIsNotNull(application, "CompanionApplication.get(context)");
        application.getAppComponent().plus(new MetadataViewModule()).inject(this);
        MetadataViewContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.onViewAttached(this);
        ((ImageButton)this.findViewById(R.id.shareButton)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                MetadataView.this.getActions().shareAction();
            }
        });
        ((ImageButton)this.findViewById(R.id.playlistActionButton)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                MetadataView.this.getActions().playlistAction();
            }
        });
    }

    /**
     * Throws instead of returning null when injection has not happened.
     */
    public final MetadataViewContract.Presenter getPresenter() {
        MetadataViewContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return currentPresenter;
    }

    /**
     * Rejects null. Replacing the presenter does not attach this view to the new one.
     */
    public final void setPresenter(MetadataViewContract.Presenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final MetadataActions getActions() {
        MetadataActions currentActions = this.actions;
        if (currentActions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actions");
        }

        return currentActions;
    }

    /**
     * Rejects null, so getActions stops throwing once this has been called.
     */
    public final void setActions(MetadataActions actions) {
        Intrinsics.checkParameterIsNotNull(actions, "<set-?>");
        this.actions = actions;
    }
}
