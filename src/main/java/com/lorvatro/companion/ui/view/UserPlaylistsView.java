/*
 * Shows the user's playlists in a vertical list with a loading indicator and an empty view, driven
 * by an injected presenter. Setup inflates the layout, injects the presenter, wraps a
 * VideoFeedAdapter so a row click on a UserPlaylistItem goes to the presenter, and attaches the
 * view. The presenter answers through the view methods: addItems hands rows to the adapter, the
 * show and hide methods toggle the loading and empty views, and goToPlaylist starts
 * UserPlaylistActivity with the playlist's id and title as extras. load asks the presenter to
 * fetch.
 */
package com.lorvatro.companion.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.ViewType;
import com.lorvatro.companion.adapter.VideoFeedAdapter;
import com.lorvatro.companion.di.modules.UserPlaylistModule;
import com.lorvatro.companion.mvp.UserPlaylistContract;
import com.lorvatro.companion.ui.activities.UserPlaylistActivity;

import java.util.List;

/**
 * The list of the user's playlists.
 */
public class UserPlaylistsView extends FrameLayout implements UserPlaylistContract.View {

  /**
   * Assigned by the members injector during setup and left non-private so the injector can write
   * it; null until the inject call.
   */
  protected UserPlaylistContract.Presenter presenter;

  private View viewLoading;
  private View viewEmpty;
  private VideoFeedAdapter adapter;

  public UserPlaylistsView(Context context) {
    super(context);
    setup();
  }

  public UserPlaylistsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  private void setup() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_user_playlists, this, true);
    viewLoading = findViewById(R.id.progressbar_user_playlists);
    viewEmpty = findViewById(R.id.textview_user_playlists_empty);

    // Must run before the adapter's click lambda can fire and before onViewAttached at the end of
    // setup, since both use presenter.
    CompanionApplication.get(getContext()).getAppComponent().plus(new UserPlaylistModule()).inject(this);

    RecyclerView recyclerView = findViewById(R.id.recyclerview_user_playlists);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // a click on the row opens the playlist; the row's menu button keeps its own click
    adapter = new VideoFeedAdapter() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Lets the base adapter build the holder for its view type, then only adds the row click
        // on top.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
          int position = holder.getAdapterPosition();
          // Rows of any other type ignore the click; the position is read at click time and
          // NO_POSITION is skipped.
          if (position != RecyclerView.NO_POSITION && getItem(position) instanceof UserPlaylistItem) {
            presenter.onPlaylistClicked((UserPlaylistItem) getItem(position));
          }
        });
        return holder;
      }
    };
    recyclerView.setAdapter(adapter);

    // Attaches right after construction as well as in onAttachedToWindow, so a view placed in a
    // window reports onViewAttached more than once.
    presenter.onViewAttached(this);
  }

  public void load() {
    presenter.load();
  }

  @Override
  public void addItems(List<? extends ViewType> items) {
    // the presenter hands over the whole list on every (re)load
    adapter.updateItems(items);
  }

  @Override
  public void finishActivity() {
    // Only an Activity context can be finished; with any other context the call does nothing.
    if (getContext() instanceof Activity) {
      ((Activity) getContext()).finish();
    }
  }

  @Override
  public void goToPlaylist(String title, String playlistId) {
    final Intent intent = new Intent(getContext(), UserPlaylistActivity.class);
    // The extras are plain string keys, so the receiving activity has to read the same two keys.
    intent.putExtra("user_playlist_id", playlistId);
    intent.putExtra("user_playlist_title", title);
    getContext().startActivity(intent);
  }

  @Override
  public void hideEmptyView() {
    viewEmpty.setVisibility(GONE);
  }

  @Override
  public void hideLoading() {
    viewLoading.setVisibility(GONE);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.onViewAttached(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.onViewDetached();
  }

  @Override
  public void showEmptyView() {
    viewEmpty.setVisibility(VISIBLE);
  }

  @Override
  public void showLoading() {
    viewLoading.setVisibility(VISIBLE);
  }

  @Override
  public void showToast(int messageId) {
    // messageId must be a string resource id; getString throws Resources.NotFoundException for an
    // unknown one.
    Toast.makeText(getContext(), getResources().getString(messageId), Toast.LENGTH_SHORT).show();
  }
}
