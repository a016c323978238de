/*
 * Holds a mixed list of feed entries (videos, search history rows, playlist parts, promos,
 * articles, tweets and loading placeholders) and binds each entry to a RecyclerView holder chosen
 * by the entry's integer view type. Callers change the list through the add, clear, show and hide
 * methods, and each sends the matching fine-grained notify call so RecyclerView can animate the
 * change; updateItems instead diffs the old list against the new one with VideosDiffUtil. Two
 * flags record whether a loading placeholder sits at the head or the tail, so each hide method
 * removes the entry its show method added. The adapter passes itself to every video holder, and
 * onVideoPause keeps the reported playback time per URL until clear.
 */
package com.lorvatro.companion.adapter;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatro.companion.Article;
import com.lorvatro.companion.LoadingItem;
import com.lorvatro.companion.PlaylistDescriptionItem;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.PromoIFrame;
import com.lorvatro.companion.PromoImage;
import com.lorvatro.companion.R;
import com.lorvatro.companion.SearchHistoryItem;
import com.lorvatro.companion.Tweet;
import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.ViewType;
import com.lorvatro.companion.network.LorvatroRemoteConfig;
import com.lorvatro.companion.recyclerview.holder.ArticleHolder;
import com.lorvatro.companion.recyclerview.holder.LoadingHolder;
import com.lorvatro.companion.recyclerview.holder.PlaylistDescriptionHolder;
import com.lorvatro.companion.recyclerview.holder.PlaylistHeaderHolder;
import com.lorvatro.companion.recyclerview.holder.PromoIFrameHolder;
import com.lorvatro.companion.recyclerview.holder.PromoImageHolder;
import com.lorvatro.companion.recyclerview.holder.SearchHistoryHeaderHolder;
import com.lorvatro.companion.recyclerview.holder.SearchHistoryHolder;
import com.lorvatro.companion.recyclerview.holder.TweetHolder;
import com.lorvatro.companion.recyclerview.holder.UserPlaylistHolder;
import com.lorvatro.companion.recyclerview.holder.VideoItemHolder;
import com.lorvatro.companion.ui.view.CardFooter;
import com.lorvatro.companion.util.CollectionUtils;
import com.lorvatro.companion.util.StringUtil;
import com.lorvatro.companion.util.VideosDiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoFeedAdapter extends BaseRecyclerViewAdapter implements VideoPositionEvent {

    /**
     * Adapter positions are indexes into this list. updateItems replaces the reference with the
     * caller's list, so later add and remove calls change that list.
     */
    private List<ViewType> items = new ArrayList<>();
    /**
     * True while the LoadingItem added by showLoading sits at index 0; hideLoading relies on this
     * to remove index 0 without checking its type.
     */
    private boolean isLoadingVisible;
    /**
     * True while the LoadingItem added by showFooterLoading sits at the last index.
     */
    private boolean isFooterLoadingVisible;
    /**
     * When null or empty, no footer image is applied during binding.
     */
    private String cardFooterUrl;
    /**
     * Defaults to 0, so the first row is the autoplay candidate until setActivePosition is called.
     */
    private int selectedPosition;

    /**
     * Written by onVideoPause and read by getVideoPosition. Only clear empties it, so saved times
     * survive rebinds and updateItems.
     */
    private Map<String, Double> videoPositionMap = new ArrayMap<>();

    /**
     * Both conditions must hold: remote config must enable autostart, and the row must be the
     * selected one.
     */
    private boolean shouldAutoPlay(int position) {
        return LorvatroRemoteConfig.INSTANCE.getAutostart() && position == selectedPosition;
    }

    /**
     * When the list is null or empty it is replaced with a new list before the insert, so a header
     * can be added even when no items have been set.
     */
    public void addHeader(ViewType viewType) {
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        items.add(0, viewType);
        notifyItemInserted(0);
    }

    public void addItem(ViewType viewType) {
        items.add(viewType);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * startIndex must be between 0 and size, inclusive, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void addItems(int startIndex, ViewType videoItem) {
        items.add(startIndex, videoItem);
        notifyItemInserted(startIndex);
    }

    /**
     * Inserts the block in one step so a single range notification covers it. For example, 3 items
     * at index 2 of a 5-item list take positions 2 to 4, and the old rows 2 to 4 move to 5 to 7.
     */
    public void addItems(int startIndex, List<? extends ViewType> videos) {
        items.addAll(startIndex, videos);
        notifyItemRangeInserted(startIndex, videos.size());
    }

    public void addItems(List<? extends ViewType> videos) {
        // Start and count are captured before addAll. For example, with 4 existing rows and 3 new
        // ones, the range notified starts at 4 and has a count of 3.
        int startIndex = items.size();
        int count = videos.size();
        items.addAll(videos);
        notifyItemRangeInserted(startIndex, count);
    }

    public void clear() {
        // Both flags are reset even when the list is already empty, so the next showLoading or
        // showFooterLoading inserts a fresh placeholder.
        isLoadingVisible = false;
        isFooterLoadingVisible = false;
        if (CollectionUtils.isNotEmpty(items)) {
            // The size is read before clearing, so the removal notification covers every old row.
            int size = items.size();
            items.clear();
            videoPositionMap.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public ViewType getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Reports 0 instead of throwing when items is null.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list or an out-of-range position yields 0, which onCreateViewHolder maps to a
        // video holder.
        if (CollectionUtils.isNotEmpty(items) && position < items.size()) {
            return items.get(position).getViewType();
        }
        return 0;
    }

    public List<ViewType> getItems() {
        return items;
    }

    @Override
    public Double getVideoPosition(String url) {
        return videoPositionMap.get(url);
    }

    public void hideFooterLoading() {
        if (CollectionUtils.isNotEmpty(items)) {
            if (isFooterLoadingVisible) {
                isFooterLoadingVisible = false;
                // After the last element is removed, the new size equals the index it held. For
                // example, size 6 removes index 5, leaving size 5, and notifyItemRemoved(5) is
                // sent.
                items.remove(items.size() - 1);
                notifyItemRemoved(items.size());
            }
        }
    }

    public void hideLoading() {
        if (CollectionUtils.isNotEmpty(items)) {
            if (isLoadingVisible) {
                isLoadingVisible = false;
                items.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Types 2 and 3 have no case here, so their holders get no data. Only the video holder
        // receives the adapter, as its position callback, and the autoplay flag.
        switch (items.get(position).getViewType()) {

            case 0:
                ((VideoItemHolder) viewHolder).bind(this, (Video) items.get(position), shouldAutoPlay(position));

                break;

            case 1:
                ((SearchHistoryHolder) viewHolder).setSearchResult((SearchHistoryItem) items.get(position));
                break;

            case 4:
                ((PlaylistHeaderHolder) viewHolder).bind((PlaylistHeaderItem) items.get(position));
                break;

            case 5:
                ((UserPlaylistHolder) viewHolder).bind((UserPlaylistItem) items.get(position));
                break;

            case 6:
                ((PromoImageHolder) viewHolder).bind((PromoImage) items.get(position));
                break;

            case 7:
                ((PromoIFrameHolder) viewHolder).bind((PromoIFrame) items.get(position));
                break;


            case 8:
                ((PlaylistDescriptionHolder) viewHolder).bind((PlaylistDescriptionItem) items.get(position));
                break;

            case 9:
                ((ArticleHolder) viewHolder).bind((Article) items.get(position));
                break;

            case 10:
                ((TweetHolder) viewHolder).bind((Tweet) items.get(position));
                break;
        }

        // Runs after the type-specific bind and applies to any holder that implements CardFooter,
        // whatever its view type.
        if (StringUtil.isNotEmpty(cardFooterUrl)) {
            if (viewHolder instanceof CardFooter) {
                ((CardFooter) viewHolder).applyFooterImage(cardFooterUrl);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each layout is inflated with attachToRoot false because RecyclerView attaches the view
        // itself. Any unknown type falls back to the video layout.
        switch (viewType) {
            case 0:
                return new VideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_item, parent, false));

            case 1:
                return new SearchHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_history_item, parent, false));

            case 2:
                return new SearchHistoryHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_history_header, parent, false));

            case 3:
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_loading, parent, false));

            case 4:
                return new PlaylistHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_playlist_header_holder, parent, false));

            case 5:
                return new UserPlaylistHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_playlist_holder, parent, false));

            case 6:
                return new PromoImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_promo_image, parent, false));

            case 7:
                return new PromoIFrameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_promo_iframe, parent, false));

            case 8:
                return new PlaylistDescriptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_playlist_description_holder, parent, false));

            case 9:
                return new ArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_article, parent, false));

            case 10:
                return new TweetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tweet, parent, false));

            default:
                return new VideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_item, parent, false));
        }
    }

    @Override
    public void onVideoPause(String videoUrl, double time) {
        // Replaces any earlier time stored for the same URL.
        videoPositionMap.put(videoUrl, time);
    }

    /**
     * No notification is sent, so holders that are already bound keep their autoplay decision
     * until they are rebound.
     */
    public void setActivePosition(int position) {
        selectedPosition = position;
    }

    /**
     * Like setActivePosition, this affects only later binds.
     */
    public void setCardFooterImage(String url) {
        cardFooterUrl = url;
    }

    /**
     * Does nothing on an empty list, and does nothing while the flag is set, so repeated calls add
     * at most one tail placeholder.
     */
    public void showFooterLoading() {
        if (CollectionUtils.isNotEmpty(items)) {

            if (!isFooterLoadingVisible) {
                isFooterLoadingVisible = true;
                items.add(new LoadingItem());
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    /**
     * Unlike showFooterLoading, this also works on an empty list, where the placeholder becomes
     * the only row.
     */
    public void showLoading() {
        if (!isLoadingVisible) {
            isLoadingVisible = true;
            items.add(0, new LoadingItem());
            notifyItemInserted(0);
        }
    }

    public void updateItems(List<? extends ViewType> items) {
        // calculateDiff runs synchronously on the calling thread, and the diff must be dispatched
        // while this.items still holds the old list. The cast that follows is unchecked, and the
        // caller's list becomes the backing list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new VideosDiffUtil(this.items, items));
        diffResult.dispatchUpdatesTo(this);
        this.items = (List<ViewType>) items;
    }
}
