/*
 * Drives one video card: it shows the card's metadata, builds a JW Player config with ad schedule
 * and source, and reacts to playback, mute, share, playlist and navigation events. load records
 * the video, resets the per-video milestone list and fills in the metadata. It then either builds
 * the player directly or, when the source has expired, first fetches a fresh copy of the video by
 * slug. Mute state lives in JWPlayerManager, and analytics events carry the current video's id,
 * name and slug. onViewDetached clears the single composite that holds the requests started here.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.JWVideoWrapper;
import com.lorvatro.companion.R;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.JWPlayerManager;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.network.LorvatroRemoteConfig;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.JWImageUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;
import com.lorvatro.companion.util.VideoSourceUtils;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.config.SkinConfig;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;

import rx.Scheduler;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class VideoItemPresenter implements VideoItemContract.Presenter {

  private final Scheduler main;
  /**
   * Progress milestones already logged for the current video; load replaces this list, so it must
   * run before position updates arrive.
   */
  private List<String> videoProgressEvents;
  private LorvatroMediaService lorvatroMediaService;
  private UserPlaylistManager userPlaylistManager;
  private LoginManager loginManager;
  private JWImageUtils jwImageUtils;
  private final CompositeSubscriptionFactory subscriptionFactory;
  private Analytics analytics;
  private JWPlayerManager playerManager;
  private ResourceUtils resourceUtils;

  /**
   * Counts refreshes triggered by player errors; load does not reset it, so with a limit of 1 only
   * the first qualifying error per presenter refreshes.
   */
  private int retryCount = 0;

  private VideoItemContract.View view;
  Video video;

  public VideoItemPresenter(
          JWImageUtils jwImageUtils,
          ResourceUtils resourceUtils,
          LoginManager loginManager,
          UserPlaylistManager userPlaylistManager,
          LorvatroMediaService lorvatroMediaService,
          JWPlayerManager playerManager,
          Scheduler mainScheduler,
          Analytics analytics) {
    this.jwImageUtils = jwImageUtils;
    this.resourceUtils = resourceUtils;
    this.loginManager = loginManager;
    this.userPlaylistManager = userPlaylistManager;
    this.lorvatroMediaService = lorvatroMediaService;
    this.subscriptionFactory = new CompositeSubscriptionFactory();
    this.playerManager = playerManager;
    this.main = mainScheduler;
    this.analytics = analytics;
  }

  @Override public void onViewAttached(VideoItemContract.View view) {
    this.view = view;
  }

  @Override public void onViewDetached() {
    subscriptionFactory.clear();
  }

  @Override public void load(Video video, boolean isVideoPlaying) {
    this.video = video;
    this.videoProgressEvents = new ArrayList<>();
    setVideoDescription();

    if (VideoSourceUtils.isVideoExpired(video)) {
      refreshVideo(isVideoPlaying);
    } else {
      setVideoPlayer(isVideoPlaying);
    }
  }

  @Override
  public void playlistAction() {
    // An empty user-playlist value starts the add flow with its login check; any other value asks
    // the user to confirm removal.
    if (StringUtil.isEmpty(video.getUserPlaylist())) {
      addToPlaylist();
    } else {
      view.showConfirmDeleteDialog();
    }
  }

  @Override
  public void onPlayerMutePressed() {
    // Flips the stored mute state, stores it in the player manager, then updates the view and logs
    // the new state.
    boolean isVolumeMuted = !playerManager.isVolumeMuted();

    playerManager.setVolumeMuted(isVolumeMuted);
    view.setupVolume(isVolumeMuted);

    logVideoEvents(isVolumeMuted ? Events.EVENT_PLAYER_MUTE_ON : Events.EVENT_PLAYER_MUTE_OFF);
  }

  @Override
  public void onCurrentPositionUpdate(double positionTicks, double totalTicks) {
    // A zero or negative total would make the percentage infinite or meaningless, so the update is
    // ignored.
    if (totalTicks <= 0) return;

    // Time milestones use the rounded position: 4.6 rounds to 5 and logs 5S the first time, while
    // 0.4 rounds to 0 and logs nothing. Only the milestone whose range matches is checked, so if
    // the first update arrives at 12, only 10S is logged.
    int position = (int) Math.round(positionTicks);
    // Example: 30 of 120 ticks is 25 percent and logs 25P once; this chain is independent of the
    // time chain, so one update can log one event from each.
    double percentage = (positionTicks / totalTicks) * 100;

    if (position >= 1 && position < 5 && hasEventNotTriggered(Events.EVENT_PLAYER_PLAYTIME_1S)) {
      logVideoEvents(Events.EVENT_PLAYER_PLAYTIME_1S);
    } else if(position >= 5 && position < 10 && hasEventNotTriggered(Events.EVENT_PLAYER_PLAYTIME_5S)) {
      logVideoEvents(Events.EVENT_PLAYER_PLAYTIME_5S);
    } else if(position >= 10 && hasEventNotTriggered(Events.EVENT_PLAYER_PLAYTIME_10S))  {
      logVideoEvents(Events.EVENT_PLAYER_PLAYTIME_10S);
    }

    if(percentage >= 25.0 && percentage < 50.0 && hasEventNotTriggered(Events.EVENT_PLAYER_PLAYTIME_25P)) {
      logVideoEvents(Events.EVENT_PLAYER_PLAYTIME_25P);
    } else if(percentage >= 50 && percentage < 75 && hasEventNotTriggered(Events.EVENT_PLAYER_PLAYTIME_50P)) {
      logVideoEvents(Events.EVENT_PLAYER_PLAYTIME_50P);
    } else if(percentage >= 75 && hasEventNotTriggered(Events.EVENT_PLAYER_PLAYTIME_75P)) {
      logVideoEvents(Events.EVENT_PLAYER_PLAYTIME_75P);
    }
  }

  private boolean hasEventNotTriggered(String event) {

    // Checking also records the event, so each milestone is logged at most once per load; the &&
    // chains above call this only once the range matches.
    if (videoProgressEvents.contains(event)) return false;

    videoProgressEvents.add(event);
    return true;
  }

  @Override
  public void handlePlayerError(Exception e) {
    // The player stays hidden while a retry runs; refreshVideo shows it again when its request
    // completes.
    view.hideVideoPlayer();
    if (retryCount < VideoItemContract.RETRY_LIMIT) {
      retryCount++;
      Throwable cause = e.getCause();
      // Only a wrapped HTTP 403 cause triggers a refresh with playback on; any other error, or one
      // past the limit, just shows the player again.
      if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
        if (403 == ((HttpDataSource.InvalidResponseCodeException) cause).responseCode) {
          refreshVideo(true);

          return;
        }
      }
    }
    view.showVideoPlayer();
  }

  @Override
  public void onVideoTitleClicked() {
    analytics.logEvent(Events.EVENT_NAVIGATION_VIDEO_CLICK, video.getId(), video.getName(), video.getSlug());
    if (video != null && !video.isFirstPosition()) {
      view.goToRelatedScreen(video.getSlug());
    }
  }

  @Override
  public void logVideoEvents(String action) {
    analytics.logEvent(action, video.getId(), video.getName(), video.getSlug());
  }

  @Override
  public void onPublisherLogoClicked() {
    if (video != null && StringUtil.isNotEmpty(video.getOwnerNickname())) {
      // Example: owner nickname RiverClub gives the base URL resource followed by
      // /clubs/riverclub.
      view.goToDeepLinkScreen(String.format("%s/clubs/%s", resourceUtils.getString(R.string.string_url_lorvatro),
              video.getOwnerNickname().toLowerCase()));
    }
  }

  private void addToPlaylist() {
    // Opens the add dialog only for a non-empty user id; otherwise the view goes to login and the
    // failure is logged with no video fields. Errors from the id lookup are only logged.
    subscriptionFactory.add(loginManager.getCurrentUserID()
        .subscribe(userId -> {
          if (StringUtil.isNotEmpty(userId)) {
            view.openAddToPlaylistDialog(video);
          } else {
            view.goToLoginScreen(R.string.label_please_register_or_login_to_use_this_feature);
            analytics.logEvent(Events.EVENT_ADD_TO_PLAYLIST, null, Events.NAME_LOGIN_ERROR, null);
          }
        }, throwable -> Timber.e(throwable, "Error validating login")));
  }

  @Override
  public void removeVideoFromPlaylist() {
    // A non-successful response and a thrown error both show the same error toast.
    subscriptionFactory.add(userPlaylistManager.removeVideoFromPlaylist(video, video.getUserPlaylist())
        .subscribe(response -> {
          if (response.isSuccessful()) {
            view.showToast(R.string.label_video_removed);
          } else {
            view.showToast(R.string.error_updating_playlist);
          }
        }, throwable -> {
          Timber.e(throwable, "Error removing video from playlist");
          view.showToast(R.string.error_updating_playlist);
        }));
  }

  @Override
  public void setVideoDescription() {
    String videoName = video.getName();
    String videoDescription = video.getDescription();
    String publisherName = video.getOwnerDisplayName();
    String publisherLogo = jwImageUtils.getLogoImage(video);

    // Each field reaches the view only when non-empty, so blank values leave whatever the view
    // already shows.
    if (StringUtil.isNotEmpty(videoName)) {
      view.setTitle(videoName);
    }

    if (StringUtil.isNotEmpty(videoDescription)) {
      // The description is expandable for every video except the one in first position.
      view.setDescription(videoDescription, !video.isFirstPosition());
    }

    if (StringUtil.isNotEmpty(publisherName)) {
      view.setPublisher(publisherName);
    }

    if (StringUtil.isNotEmpty(publisherLogo)) {
      view.loadPublisherLogo(publisherLogo);
    }
  }

  private PlaylistItem2 createPlaylistItemWithAds() {
    PlaylistItem2 playlistItem = new PlaylistItem2();
    // With no advertising JSON the item stays empty, with no ad schedule; if parsing fails, the
    // fresh empty item is returned.
    String dfpTag = playerManager.getAdvertising();

    if (dfpTag != null) {
      try {
        playlistItem = PlaylistItem2.parseJson(dfpTag);
      } catch (Exception e) {
        Timber.d(e, "Failed to parse advertising response");
        return playlistItem;
      }

      // With no owner nickname the placeholder stays in the tags unchanged.
      if (video.getOwnerNickname() != null) {
        List<AdBreak> adItems = playlistItem.getAdSchedule();
        for(int i = 0; i < adItems.size(); i++) {
          List<String> adTags = adItems.get(i).getTag();

          for(int j = 0; j < adTags.size(); j++) {
            String adTag = adTags.get(j);

            String partner = video.getOwnerNickname();
            // Example: the allow-ads value No lowercases to no, so the partner becomes the
            // nickname followed by NO_ADS_TAG; any other value, or null, uses the nickname alone.
            if (video.getAllowAds() != null
                && VideoItemContract.ALLOW_ADS_TAG.equals(video.getAllowAds().toLowerCase())) {
              partner += VideoItemContract.NO_ADS_TAG;
            }

            adTags.set(j, adTag.replace(VideoItemContract.CUSTOM_AD_TAG, partner));
          }
        }
      }
    }

    return playlistItem;
  }

  @Override
  public void setVideoPlayer(boolean isVideoPlaying) {
    // The source file and preview image are set on the ad-configured item only when non-empty, and
    // the config carries a one-item playlist.
    String videoUrl = VideoSourceUtils.getVideoSource(video);
    String previewImage = jwImageUtils.getPreviewImage(video);

    PlayerConfig.Builder configBuilder = new PlayerConfig.Builder();
    PlaylistItem2 playlistItem = createPlaylistItemWithAds();

    SkinConfig skinConfig = new SkinConfig.Builder()
        .setUrl(resourceUtils.getString(R.string.jw_player_skin_url))
        .setName("lorvatroSkin.css")
        .build();

    configBuilder.setSkin(skinConfig);

    if (StringUtil.isNotEmpty(videoUrl)) {
      playlistItem.setFile(videoUrl);
    }

    if (StringUtil.isNotEmpty(previewImage)) {
      playlistItem.setImage(previewImage);
    }

    List<PlaylistItem2> playlistItems = new ArrayList<>();
    playlistItems.add(playlistItem);

    configBuilder
        .setPlaylist(playlistItems)
        .setRepeat(LorvatroRemoteConfig.INSTANCE.getRepeat())
    ;

    view.setupVideoPlayer(configBuilder.build());

    // The player starts only when the caller says the video was playing; otherwise it is only
    // configured.
    if (isVideoPlaying) view.startPlayer();
  }

  @Override
  public void setupPlayerMute() {
    // A mute value already stored in the player manager wins; otherwise the remote config default
    // is stored, so later cards and toggles start from it.
    if (playerManager.hasVolumeMutedValue()) {
      boolean isVolumeMuted = playerManager.isVolumeMuted();
      view.setupVolume(isVolumeMuted);
    } else {
      boolean markVideoAsMuted = LorvatroRemoteConfig.INSTANCE.getMute();
      playerManager.setVolumeMuted(markVideoAsMuted);
      view.setupVolume(markVideoAsMuted);
    }
  }

  @Override
  public void shareVideo() {
    if (video.getOwnerNickname() == null) {
      return; // the address needs the owner
    }
    // Example: owner RiverClub and slug sunset-ride give the base URL resource followed by
    // /riverclub/sunset-ride; with no owner, nothing is shared or logged.
    String url = String.format("%s/%s/%s", resourceUtils.getString(R.string.string_url_lorvatro),
        video.getOwnerNickname().toLowerCase(), video.getSlug());

    analytics.logEvent(Events.EVENT_SHARE, video.getId(), video.getName(), video.getSlug());
    view.showShareDialog(url);
  }

  @Override
  public void refreshVideo(final boolean isVideoPlaying) {
    // Results are observed on the main scheduler so view calls run there; a null video keeps the
    // current one and its player config, but the view is still shown.
    subscriptionFactory.add(lorvatroMediaService.getVideoFromSlug(video.getSlug())
      .map(JWVideoWrapper::getVideo)
      .observeOn(main)
      .subscribe(video -> {
        if (video != null) {
          this.video = video;
          setVideoPlayer(isVideoPlaying);
        }
        view.showVideoPlayer(); // hidden while a refused source was fetched again
      }, throwable -> {
        Timber.e(throwable, "Error retrieving video");
        setVideoPlayer(isVideoPlaying); // the source as it was
        view.showVideoPlayer();
      })
    );
  }
}
