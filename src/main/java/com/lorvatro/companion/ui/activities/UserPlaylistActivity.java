/*
 * Shows one user playlist in a PlaylistView, taking the playlist id and title from intent extras.
 * Back presses and pause, resume and destroy events are forwarded to that view.
 */
package com.lorvatro.companion.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.BaseActivity;
import com.lorvatro.companion.ui.view.PlaylistView;
import com.lorvatro.companion.util.StringUtil;

public class UserPlaylistActivity extends BaseActivity {

  @BindView(com.lorvatro.companion.R.id.user_playlists_view) protected PlaylistView playlistView;
  @BindView(com.lorvatro.android_client.R.id.toolbar) protected Toolbar toolbar;

  @Override
  public void onBackPressed() {
    View decorView = findViewById(android.R.id.content);
    // The content view's fullscreen_flag tag marks fullscreen mode. When the tag is true the
    // playlist view handles back itself; a null or false tag falls through to normal back, and a
    // non-Boolean tag would fail the cast.
    if(decorView.getTag(R.id.fullscreen_flag) != null && (boolean)decorView.getTag(R.id.fullscreen_flag)) {
      playlistView.onBackPressed();
    }
    else {
      super.onBackPressed();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_playlist);
    ButterKnife.bind(this);

    toolbar.setLogo(null);
    toolbar.setBackgroundColor(getResources().getColor(R.color.white));

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(getResources().getColor(R.color.md_grey_200));
    }
    toolbar.setNavigationIcon(R.drawable.ic_back);
    toolbar.setNavigationOnClickListener((v) -> finish());

    if(getIntent() != null) {
      String playlistId = getIntent().getStringExtra("user_playlist_id");
      String playlistTitle = getIntent().getStringExtra("user_playlist_title");

      // The id is passed even when the extra is absent, so loadUserPlaylist may receive null.
      playlistView.loadUserPlaylist(playlistId);
      // Without a non-empty title the toolbar keeps the layout's default title.
      if(StringUtil.isNotEmpty(playlistTitle)) {
        toolbar.setTitle(playlistTitle);
      }
    }
  }

  @Override protected void onDestroy() {

    // The view is released before super tears down the activity.
    playlistView.onDestroy();
    super.onDestroy();
  }

  @Override protected void setupActivityComponent() {

  }

  @Override protected void onPause() {

    super.onPause();
    playlistView.onPause();
  }

  @Override protected void onResume() {

    super.onResume();
    playlistView.onResume();
  }
}
