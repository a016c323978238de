/*
 * Shows a scrolling feed of playlist items with one active video, and passes loading, refresh and
 * login actions to an injected presenter that calls back through PlaylistViewContract.View. After
 * each scroll state change the view picks the first visible item whose player, or whose tall item
 * view, lies inside the list bounds. It marks that item active, pauses every laid-out video and
 * starts the chosen one when autostart is on. Host lifecycle calls reach only the holder at
 * currentSelectedPosition, while the stop, pause and destroy sweeps cover every attached child.
 */
package com.lorvatro.companion.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.ViewType;
import com.lorvatro.companion.adapter.VideoFeedAdapter;
import com.lorvatro.companion.di.modules.PlaylistViewModule;
import com.lorvatro.companion.mvp.PlaylistViewContract;
import com.lorvatro.companion.network.LorvatroRemoteConfig;
import com.lorvatro.companion.recyclerview.holder.VideoItemHolder;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.util.PreloadLinearLayoutManager;
import com.lorvatro.companion.util.RecyclerViewClickListener;

import java.util.List;

/**
 * Playlist view.
 */
public class PlaylistView extends FrameLayout implements PlaylistViewContract.View {
    
    /**
     * Action strings read by updateListWithLifecycleEvent. They are compared with equals, so any
     * other string does nothing.
     */
    public static final String ACTION_PLAY = "play";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_LIFECYCLE_RESUME = "lc_resume";
    public static final String ACTION_LIFECYCLE_PAUSE = "lc_pause";
    public static final String ACTION_LIFECYCLE_DESTROY = "lc_destroy";
    public static final String ACTION_ON_BACK_PRESSED = "onBackPressed";

    @BindView(R.id.emptyPlaylistTextView)
    protected TextView emptyPlaylistTextView;
    @BindView(R.id.recyclerview_playlist)
    protected RecyclerView recyclerView;
    @BindView(R.id.playlist_refresh_view)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.viewflipper_empty_state)
    protected ViewFlipper viewFlipperEmptyState;

    protected PlaylistViewContract.Presenter presenter;

    /**
     * Adapter position of the active item. It starts at 0 and changes only through updateList and
     * setSelectedPosition, and lifecycle forwarding targets this position.
     */
    private int currentSelectedPosition;
    /**
     * Created on the first setRecyclerViewClickListener call and null until then, which onDestroy
     * checks.
     */
    private RecyclerViewClickListener recyclerViewClickListener;
    private ScrollListener scrollListener;
    private VideoFeedAdapter videoFeedAdapter;

    /**
     * The constructor.
     *
     * @param context The context.
     * @param attributeSet The attribute set.
     */
    public PlaylistView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        setup();
    }

    /**
     * The constructor.
     *
     * @param context The context.
     * @param playlistName The playlist slug to load.
     */
    public PlaylistView(final Context context, final String playlistName) {
        super(context, null);
        setup();

        // Loads the slug only after setup, because setup is what injects and attaches the
        // presenter.
        presenter.loadSlug(playlistName);
    }

    /**
     * Finds the top visible item and updates the list, unless in fullscreen.
     */
    private void calculateTopItemAndUpdateRecycler() {
        // Casts the context to Activity. The fullscreen flag is a Boolean tag on the window's
        // content view, and while it is true no new item is selected, so scrolling under a
        // fullscreen player does not switch videos.
        View fsContainer = ((Activity) getContext()).findViewById(android.R.id.content);

        if (fsContainer.getTag(R.id.fullscreen_flag) != null
                && (Boolean) fsContainer.getTag(R.id.fullscreen_flag)) {
            return;
        }

        final int position = calculateVisibility();
        updateList(position);
    }

    /**
     * Finds the first visible item whose player or large view lies within the list bounds.
     *
     * @return The position found, or -1.
     */
    private int calculateVisibility() {
        final Rect scrollBounds = new Rect();
        final int[] activityLocation = new int[2];
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Returns -1 when the layout manager reports no visible positions at all, as with an empty
        // list.
        if (linearLayoutManager != null
                && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == -1
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() == -1
                && linearLayoutManager.findFirstVisibleItemPosition() == -1
                && linearLayoutManager.findLastVisibleItemPosition() == -1) {
            return -1;
        }
        int firstViewToCheck = linearLayoutManager.findFirstVisibleItemPosition();
        int lastViewToCheck = linearLayoutManager.findLastVisibleItemPosition();

        // Moves the list's drawing rect into window coordinates so it can be compared with each
        // child's window location.
        recyclerView.getDrawingRect(scrollBounds);
        recyclerView.getLocationInWindow(activityLocation);
        scrollBounds.offset(activityLocation[0], activityLocation[1]);
        for (int viewPosition = firstViewToCheck;
                 viewPosition <= lastViewToCheck;
                 viewPosition++) {
            RecyclerView.ViewHolder viewHolder =
                    recyclerView.getChildViewHolder(linearLayoutManager.findViewByPosition(viewPosition));
            // Video items are judged by the top edge of their player view; an item is chosen when
            // top + 200 > list top and top < list bottom - 100. With list bounds 100 to 1100, a
            // player at -50 gives 150 > 100 and -50 < 1000, so it is chosen; one at 1050 fails
            // 1050 < 1000.
            if (viewHolder instanceof VideoItemHolder) {
                ((VideoItemHolder) viewHolder).getPlayer().getLocationInWindow(activityLocation);
                final int topSpacing = 200;
                final int bottomSpacing = 100;
                if (activityLocation[1] + topSpacing > scrollBounds.top
                        && activityLocation[1] < scrollBounds.bottom - bottomSpacing) {
                    return viewPosition;
                }
            } else {
                // Other items count only when taller than 300 pixels, and then go through the same
                // window test on the item's own top.
                if (viewHolder.itemView.getHeight() > 300) {
                    viewHolder.itemView.getLocationInWindow(activityLocation);
                    final int topSpacing = 200;
                    final int bottomSpacing = 100;
                    if (activityLocation[1] + topSpacing > scrollBounds.top
                            && activityLocation[1] < scrollBounds.bottom - bottomSpacing) {
                        return viewPosition;
                    }
                }
            }
        }
        // No item passed the test. updateList ignores -1, so the selection stays as it was.
        return -1;
    }

    /**
     * Removes all instances.
     */
    private void destroyInstances() {
        // Runs the player sweeps before the adapter is removed, because removing it drops the
        // holders they reach. After that the adapter and scroll listener are detached.
        stopVideos();
        destroyVideos();
        recyclerView.setAdapter(null);
        recyclerView.removeOnScrollListener(scrollListener);
        this.scrollListener = null;
    }

    /**
     * Initial setup.
     */
    private void setup() {
        // Inflates before binding so the bound ids exist. setupRecyclerView needs the bound
        // recyclerView, and the presenter is attached only after the adapter exists.
        LayoutInflater.from(getContext()).inflate(R.layout.view_playlist, this, true);
        ButterKnife.bind(this);

        CompanionApplication.get(getContext())
                .getAppComponent()
                .plus(new PlaylistViewModule())
                .inject(this);

        setupRecyclerView();

        presenter.onViewAttached(this);

        // Pull-to-refresh asks the presenter to reload and clears the spinner at once instead of
        // waiting for the result.
        refreshLayout.setOnRefreshListener(() -> {
            presenter.refreshPlaylist();
            refreshLayout.setRefreshing(false);
        });

        // The empty-playlist label is a string resource parsed as HTML.
        emptyPlaylistTextView.setText(Html.fromHtml(getResources().getString(R.string.label_empty_user_playlist)));
    }

    /**
     * Build recycler view.
     */
    private void setupRecyclerView() {
        PreloadLinearLayoutManager layoutManager = new PreloadLinearLayoutManager(getContext());
        layoutManager.setPreloadItemCount(2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        videoFeedAdapter = new VideoFeedAdapter();
        recyclerView.setAdapter(videoFeedAdapter);

        scrollListener = new ScrollListener();
        recyclerView.addOnScrollListener(scrollListener);

        // Stops a video holder's player when the list recycles it, so scrolled-off items stop
        // playing.
        recyclerView.setRecyclerListener(holder -> {
            if (holder instanceof VideoItemHolder) {
                ((VideoItemHolder) holder).stopPlayer();
            }
        });
    }

    /**
     * Updates list
     * @param position The newly selected position, or -1.
     */
    private void updateList(final int position) {
        // Acts only on a valid position that differs from the current one. It marks the position
        // active, pauses every laid-out video (the new one included), then sends play to the new
        // position. For example, scrolling from 0 to 3 pauses every visible video and starts 3 if
        // autostart is on, and later scroll events that still land on 3 change nothing.
        if (position != -1 && currentSelectedPosition != position) {
            videoFeedAdapter.setActivePosition(position);
            pauseVideos();
            updateListWithLifecycleEvent(position, ACTION_PLAY);
            currentSelectedPosition = position;
        }
    }

    /**
     * Updates list items.
     *
     * @param position The position.
     * @param action The action.
     */
    private void updateListWithLifecycleEvent(final int position, final String action) {
        // Finds a holder only if the position is laid out; an off-screen position, or -1, gives no
        // holder and the call does nothing. Holders that are not video holders ignore every
        // action.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoItemHolder) {
            if (ACTION_LIFECYCLE_RESUME.equals(action)) {
                // Resume and play start playback only when the remote autostart flag is on. Pause,
                // stop, destroy and back always reach the holder.
                if (LorvatroRemoteConfig.INSTANCE.getAutostart()) {
                    ((VideoItemHolder) holder).resumeVideo();
                }
            } else if (ACTION_LIFECYCLE_PAUSE.equals(action)) {
                ((VideoItemHolder) holder).pauseVideo();
            } else if (ACTION_LIFECYCLE_DESTROY.equals(action)) {
                ((VideoItemHolder) holder).destroyVideo();
            } else if (ACTION_ON_BACK_PRESSED.equals(action)) {
                ((VideoItemHolder) holder).onBackPressed();
            } else if (ACTION_PLAY.equals(action)) {
                if (LorvatroRemoteConfig.INSTANCE.getAutostart()) {
                    ((VideoItemHolder) holder).startPlayer();
                }
            } else if (ACTION_STOP.equals(action)) {
                ((VideoItemHolder) holder).stopPlayer();
            } else if (ACTION_PAUSE.equals(action)) {
                ((VideoItemHolder) holder).pausePlayer();
            }
        }
    }

    @Override
    public void addItem(final ViewType viewType) {
        videoFeedAdapter.addItem(viewType);
    }

    @Override
    public void addItems(final List<? extends ViewType> viewTypes) {
        videoFeedAdapter.addItems(viewTypes);
    }

    @Override
    public void addListHeader(final ViewType viewType) {
        videoFeedAdapter.addHeader(viewType);
    }

    @Override
    public void addPlaylistHeader(final PlaylistHeaderItem playlistHeaderItem) {
        // The playlist header is shown by the hosting MainActivity, not inside this view; other
        // hosts drop it.
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).setPlaylistHeader(playlistHeaderItem);
        }
    }

    @Override
    public void clearItems() {
        // Stops players before clearing, while their holders are still attached.
        stopVideos();
        videoFeedAdapter.clear();
    }

    /**
     * Destroys videos.
     */
    public void destroyVideos() {
        // Sweeps only attached child views, not every adapter item. A child with no adapter
        // position gives -1, which finds no holder.
        int childCount = recyclerView.getChildCount();
        for (int count = 0; count < childCount; count++) {
            updateListWithLifecycleEvent(
                    recyclerView.getChildAdapterPosition(recyclerView.getChildAt(count)),
                    ACTION_LIFECYCLE_DESTROY);
        }
    }

    @Override
    public void goToLoginScreen(final int messageId) {
        // Login is passed to MainActivity; in any other host this does nothing.
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).goToLoginScreen(messageId);
        }
    }

    /**
     * Hides loading state.
     */
    public void hideLoading() {
        videoFeedAdapter.hideLoading();
    }

    /**
     * Loads deep link.
     *
     * @param deepLinkData The deep link data.
     */
    public void loadDeepLink(final DeepLinkData deepLinkData) {
        presenter.loadDeepLink(deepLinkData);
    }

    /**
     * Loads playlist by slug.
     *
     * @param slug The slug.
     */
    public void loadPlaylistSlug(final String slug) {
        presenter.loadSlug(slug);
    }

    /**
     * Loads related playlist.
     *
     * @param slug The slug.
     */
    public void loadRelatedPlaylist(final String slug) {
        presenter.loadRelated(slug);
    }

    /**
     * Loads user playlist.
     *
     * @param slug The slug.
     */
    public void loadUserPlaylist(final String slug) {
        presenter.loadUserPlaylist(slug);
    }

    @Override
    public void myLorvatroLoggedOut() {
        if (presenter != null) {
            presenter.myLorvatroLoggedOut();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onViewAttached(this);
    }

    /**
     * Use this method if onBackPressed is necessary.
     */
    public void onBackPressed() {
        // Lifecycle calls reach only the holder at currentSelectedPosition, and only if it is laid
        // out.
        updateListWithLifecycleEvent(currentSelectedPosition, ACTION_ON_BACK_PRESSED);
    }

    /**
     * Use this method if destroy is necessary.
     */
    public void onDestroy() {
        // Afterwards the view has no adapter or scroll listener, and nothing here sets them up
        // again.
        destroyInstances();
        if (recyclerViewClickListener != null) {
            recyclerViewClickListener.destroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the players before super and the presenter detach, so nothing keeps playing off
        // screen.
        stopVideos();

        super.onDetachedFromWindow();
        presenter.onViewDetached();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_register_login)
    protected void onLoginRegisterClicked() {
        presenter.onRegisterLoginClicked();
    }

    /**
     * Use this method if pause is necessary.
     */
    public void onPause() {
        updateListWithLifecycleEvent(currentSelectedPosition, ACTION_LIFECYCLE_PAUSE);
    }

    /**
     * Use this method if resume is necessary.
     */
    public void onResume() {
        updateListWithLifecycleEvent(currentSelectedPosition, ACTION_LIFECYCLE_RESUME);
    }

    /**
     * Pauses videos.
     */
    public void pauseVideos() {
        int childCount = recyclerView.getChildCount();
        for (int count = 0; count < childCount; count++) {
            updateListWithLifecycleEvent(
                    recyclerView.getChildAdapterPosition(recyclerView.getChildAt(count)),
                    ACTION_PAUSE);
        }
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void setCardFooterUrl(final String url) {
        videoFeedAdapter.setCardFooterImage(url);
    }

    @Override
    public void setEmptyState(final int res) {
        // A value of 0 hides the flipper entirely. Any other value must be the id of a direct
        // child of the flipper; an id that is missing or belongs elsewhere gives index -1 and
        // leaves the flipper as it was.
        if (res == 0) {
            viewFlipperEmptyState.setVisibility(GONE);
        } else {
            int index = viewFlipperEmptyState.indexOfChild(findViewById(res));
            if (index < 0) {
                return;
            }

            viewFlipperEmptyState.setDisplayedChild(index);
            viewFlipperEmptyState.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets recycler view click listener.
     * @param onItemClickListener The onItemClickListener.
     */
    public void setRecyclerViewClickListener(final OnItemClickListener onItemClickListener) {
        // One RecyclerViewClickListener serves the whole view, and later calls only replace its
        // item listener.
        if (recyclerViewClickListener == null) {
            recyclerViewClickListener = new RecyclerViewClickListener(recyclerView);
        }

        recyclerViewClickListener.setOnItemClickListener(
                (recyclerView, position, v) -> {
                    // Turns the adapter position into its view type, so callers receive the list,
                    // the view type and the position.
                    int itemViewType = videoFeedAdapter.getItemViewType(position);
                    onItemClickListener.onItemClicked(recyclerView, itemViewType, position);
                });
    }

    @Override
    public void setSelectedPosition() {
        // Reads the first item, so the adapter must hold at least one. If its view type is 0 the
        // first item becomes active; otherwise position 1 does.
        int viewType = videoFeedAdapter.getItems().get(0).getViewType();
        if (viewType == 0) {
            currentSelectedPosition = 0;
            videoFeedAdapter.setActivePosition(0);
        } else {
            currentSelectedPosition = 1;
            videoFeedAdapter.setActivePosition(1);
        }
    }

    /**
     * Shows loading state.
     */
    public void showLoading() {
        videoFeedAdapter.showLoading();
    }

    /**
     * Stops videos.
     */
    public void stopVideos() {
        int childCount = recyclerView.getChildCount();
        for (int count = 0; count < childCount; count++) {
            updateListWithLifecycleEvent(
                    recyclerView.getChildAdapterPosition(recyclerView.getChildAt(count)),
                    ACTION_STOP);
        }
    }

    @Override
    public void updateEmptyState() {
        // Any item count above 0 hides the empty state, and 0 shows the state_no_results child.
        int count = videoFeedAdapter.getItemCount();

        if (count > 0) {
            setEmptyState(0);
        } else {
            setEmptyState(R.id.state_no_results);
        }
    }

    @Override
    public void updateItems(final List<? extends ViewType> viewTypes) {
        videoFeedAdapter.updateItems(viewTypes);
    }

    /**
     * Item clicked.
     */
    public interface OnItemClickListener {

        /**
         * Callback.
         * @param recyclerView The recyclerview.
         * @param viewType The view type.
         * @param position The position.
         */
        void onItemClicked(RecyclerView recyclerView, int viewType, int position);
    }

    /**
     * Rechecks the active item on each scroll state change (idle, dragging, settling), not on
     * every scrolled pixel.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            calculateTopItemAndUpdateRecycler();
        }
    }
}
