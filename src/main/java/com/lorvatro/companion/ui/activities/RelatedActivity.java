/*
 * Hosts a single PlaylistView that shows either a deep-linked item or a playlist related to a
 * video slug. Dagger fills the presenter and the Picasso field through setupActivityComponent, and
 * ButterKnife binds the toolbar and playlist view. After the views are set up and the presenter is
 * attached, the intent extras are handed to the presenter. The presenter then calls back
 * loadDeepLink or loadRelatedPlaylist, and both forward to the playlist view. Resume, pause,
 * destroy and fullscreen back presses are passed on to the playlist view as well.
 */
package com.lorvatro.companion.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.RelatedActivityModule;
import com.lorvatro.companion.mvp.RelatedActivityContract;
import com.lorvatro.companion.ui.BasePresenterActivity;
import com.lorvatro.companion.ui.view.PlaylistView;
import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

public class RelatedActivity extends BasePresenterActivity<RelatedActivityContract.Presenter>  implements RelatedActivityContract.View {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.playlist_view)
    protected PlaylistView playlistView;

    protected RelatedActivityContract.Presenter presenter;

    protected Picasso picasso;



    /**
     * On activity started.
     *
     * @param savedInstanceState The saved instance state
     */
    @Override public void onCreate(final Bundle savedInstanceState) {
        // The super call runs before setContentView, and BasePresenterActivity may run
        // setupActivityComponent from it; presenter must be injected before getPresenter() is used
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related);
        // Binding has to follow setContentView so the ids resolve, and it has to precede
        // setupViews, which reads toolbar.
        ButterKnife.bind(this);
        setupViews();
        // The view is attached before setupIntentData, so the presenter already has this view when
        // it calls back into loadDeepLink or loadRelatedPlaylist.
        getPresenter().onViewAttached(this);
        setupIntentData();
    }



    @Override protected void onResume() {
        super.onResume();
        playlistView.onResume();
    }



    @Override protected void onPause() {
        super.onPause();
        playlistView.onPause();
    }



    @Override protected void onDestroy() {
        // The playlist view is torn down before super.onDestroy, while the activity is still fully
        // alive.
        playlistView.onDestroy();
        super.onDestroy();
    }



    @Override protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would still return the original launch intent, and
        // setupIntentData would reload old data.
        setIntent(intent);
        setupIntentData();
    }

    @Override
    public void goToLoginScreen() {
        // Request code 2 tags the onboarding screen's result when it comes back to this activity.
        startActivityForResult(new Intent(this, UserOnBoardingActivity.class), 2);
    }

    @Override
    public void showToast(final int stringResId) {
        Toast.makeText(this, getResources().getString(stringResId), Toast.LENGTH_SHORT).show();
    }


    @Override public void loadDeepLink(final DeepLinkData deeplinkData) {
        playlistView.loadDeepLink(deeplinkData);
    }

    @Override
    public void loadRelatedPlaylist(final String slug) {
        playlistView.loadRelatedPlaylist(slug);
    }



    @Override public void onBackPressed() {
        // The fullscreen flag is a Boolean tag on the content view. The null check comes before
        // the unboxing cast, so an unset tag falls through to normal back handling and does not
        // throw.
        if ((findViewById(android.R.id.content)).getTag(R.id.fullscreen_flag) != null && (boolean) (findViewById(android.R.id.content).getTag(R.id.fullscreen_flag))) {
            playlistView.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }



    private void setupIntentData() {
        if (getIntent() != null) {
            // deeplink_data takes precedence. Without it, the slug is read, and it is null when
            // video_slug is also absent; that null goes to the presenter unchanged.
            if (getIntent().hasExtra("deeplink_data")) {
                final DeepLinkData deepLinkData = Parcels.unwrap(getIntent().getParcelableExtra("deeplink_data"));
                getPresenter().loadDeepLink(deepLinkData);
            } else {
                final String slug = getIntent().getStringExtra("video_slug");
                getPresenter().load(slug);
            }
        }
    }



    private void setupViews() {
        final Resources resources = getResources();

        toolbar.setBackgroundColor(resources.getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow finishes the activity directly and does not go through onBackPressed, so
        // the fullscreen check is skipped.
        toolbar.setNavigationOnClickListener((v) -> RelatedActivity.this.finish());

        getWindow().setStatusBarColor(resources.getColor(R.color.md_grey_200));
    }



    @Override protected RelatedActivityContract.Presenter getPresenter() {
        return presenter;
    }



    @Override protected void setupActivityComponent() {
        // A subcomponent built from RelatedActivityModule injects this instance, filling presenter
        // and picasso.
        CompanionApplication.get(this).getAppComponent()
                .plus(new RelatedActivityModule())
                .inject(this);
    }
}
