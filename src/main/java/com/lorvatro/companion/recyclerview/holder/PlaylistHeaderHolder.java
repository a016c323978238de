/*
 * Holds a custom header view and hands each header item to it to render. The holder binds its
 * single view with ButterKnife and does no drawing of its own.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.R;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.ui.view.PlaylistHeaderView;
import com.lorvatro.companion.util.ResourceUtils;

public class PlaylistHeaderHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.playlist_header_view)
  protected PlaylistHeaderView playlistHeaderView;

  protected ResourceUtils resourceUtils;

  public PlaylistHeaderHolder(final View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(final PlaylistHeaderItem adapterItem) {
    // All rendering is delegated, so changes to how the header looks belong in
    // PlaylistHeaderView.bind.
    playlistHeaderView.bind(adapterItem);
  }
}
