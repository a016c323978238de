/*
 * Defines the contract between a video card presenter and its view. The presenter receives user
 * and player events such as mute, position ticks, errors and clicks, and the view exposes player
 * setup, dialogs, navigation and metadata display. The shared constants tune player error retry
 * and ad tag rewriting in VideoItemPresenter.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.Video;
import com.lorvatro.companion.ui.view.CardFooter;
import com.lorvatro.companion.ui.view.MetadataActions;
import com.longtailvideo.jwplayer.config.PlayerConfig;

public interface VideoItemContract {

    /**
     * VideoItemPresenter refreshes the source after an HTTP 403 only while its retry count is
     * below this, so at most once per presenter.
     */
    int RETRY_LIMIT = 1;
    /**
     * Text in each ad tag that is replaced by the video owner's nickname.
     */
    String CUSTOM_AD_TAG = "__producer_partner__";
    String NO_ADS_TAG = "%26no_ads%3Dtrue";
    /**
     * A lowercased allow-ads value equal to this appends NO_ADS_TAG to the nickname.
     */
    String ALLOW_ADS_TAG = "no";

    interface Presenter extends BasePresenter<View> {

        void load(Video video, boolean isVideoPlaying);

        void shareVideo();

        void playlistAction();

        void removeVideoFromPlaylist();

        void onPlayerMutePressed();

        void onCurrentPositionUpdate(double positionTicks, double totalTicks);

        void handlePlayerError(Exception e);

        void onVideoTitleClicked();

        void logVideoEvents(String event);

        void onPublisherLogoClicked();

        void setVideoDescription();

        void refreshVideo(boolean isVideoPlaying);

        void setVideoPlayer(boolean isVideoPlaying);

        void setupPlayerMute();
    }

    interface View extends PresenterView, CardFooter, MetadataActions {
        void showShareDialog(String url);

        void pausePlayer();

        void showConfirmDeleteDialog();

        void openAddToPlaylistDialog(Video video);

        void showToast(int messageID);

        void goToLoginScreen(int messageID);

        void setupVideoPlayer(PlayerConfig playerConfig);

        void startPlayer();

        void stopPlayer();

        void hideVideoPlayer();

        void showVideoPlayer();

        void goToDeepLinkScreen(String path);

        void setupVolume(boolean playerMute);

        void setDescription(String description, boolean expandable);

        void setTitle(String title);

        void setPublisher(String publisherName);

        void loadPublisherLogo(String publisherLogo);

        void goToRelatedScreen(String videoSlug);
    }
}
