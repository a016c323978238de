/*
 * Screen listing the user's playlists. It inflates and binds its views, gives the toolbar a white
 * background, a back icon and a title, tints the status bar on Lollipop and later, and then starts
 * the playlist view loading.
 */
package com.lorvatro.companion.ui.activities;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.BaseActivity;
import com.lorvatro.companion.ui.view.UserPlaylistsView;

public class ListOfUserPlaylistsActivity extends BaseActivity {

  @BindView(R.id.toolbar) protected Toolbar toolbar;
  @BindView(R.id.user_playlists_view) protected UserPlaylistsView userPlaylistsView;

  /**
   * Nothing to set up here; BaseActivity only requires that the method exists.
   */
  @Override protected void setupActivityComponent() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_playlists);
    // Binding must follow setContentView, because the views are looked up in the inflated layout.
    ButterKnife.bind(this);

    // Remove logo and update background color of toolbar
    toolbar.setLogo(null);
    toolbar.setBackgroundColor(getResources().getColor(R.color.white));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(getResources().getColor(R.color.md_grey_200));
    }

    // Custom 'up'/'back' icon in toolbar
    toolbar.setNavigationIcon(R.drawable.ic_back);
    // Back goes through finish, so BaseActivity's exit animation plays.
    toolbar.setNavigationOnClickListener(v -> finish());
    toolbar.setTitle(R.string.label_my_playlists);

    userPlaylistsView.load();
  }
}
