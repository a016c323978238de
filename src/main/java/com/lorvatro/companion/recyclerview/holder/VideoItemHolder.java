/*
 * Binds one video item in a recycler list. It fills in the title, description, publisher, footer
 * image and metadata, and hosts a player view whose events it passes to an injected presenter. The
 * presenter drives the holder back through the VideoItemContract.View methods. The constructor
 * binds views, injects dependencies and sets up link handling, fullscreen and mute once per
 * holder. bind attaches the presenter and registers player listeners, and onViewRecycled reverses
 * that. Saved playback positions are kept per video slug in the VideoPositionEvent passed to bind,
 * and the pause and start paths read and write them.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.adapter.VideoPositionEvent;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.di.modules.VideoItemModule;
import com.lorvatro.companion.mvp.VideoItemContract;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.ui.activities.RelatedActivity;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;
import com.lorvatro.companion.ui.fragment.PlaylistDialogFragment;
import com.lorvatro.companion.ui.util.ActivityUtil;
import com.lorvatro.companion.ui.util.RecyclerFullscreenHandler;
import com.lorvatro.companion.ui.view.MetadataView;
import com.lorvatro.companion.util.BetterLinkMovementMethod;
import com.lorvatro.companion.util.LinkUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.model.LoadError;
import com.longtailvideo.jwplayer.model.EnabledFlag;
import com.longtailvideo.jwplayer.model.ModelRef;
import com.longtailvideo.jwplayer.model.ViewRef;
import com.longtailvideo.jwplayer.model.LabelValue;
import com.longtailvideo.jwplayer.model.PositionDuration;
import com.longtailvideo.jwplayer.events.listeners.AdEventListeners;
import com.longtailvideo.jwplayer.events.listeners.PlayerEventListeners;
import com.longtailvideo.jwplayer.model.NamedSourcePair;
import com.longtailvideo.jwplayer.model.SourceRef;
import com.longtailvideo.jwplayer.model.EmptyChange;
import com.longtailvideo.jwplayer.model.EmptyToken;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

/**
 * Implements one listener interface per player event it reacts to, so the same instance can be
 * registered for each of them in bind.
 */
public class VideoItemHolder extends BaseViewHolder implements VideoItemContract.View,
    AdEventListeners.OnAdPlayListener, PlayerEventListeners.OnSetupErrorListener,
    PlayerEventListeners.OnTimeListener, PlayerEventListeners.OnBufferListener,
    PlayerEventListeners.OnCompleteListener, PlayerEventListeners.OnDisplayClickListener,
    PlayerEventListeners.OnErrorListener, PlayerEventListeners.OnFullscreenListener,
    PlayerEventListeners.OnPauseListener, PlayerEventListeners.OnPlayListener {

  /**
   * Filled by VideoItemHolder_ViewBinding during ButterKnife.bind in the constructor, and set back
   * to null by its unbind.
   */
  @BindView(R.id.playerContainer) protected ViewGroup playerContainer;
  @BindView(R.id.textview_video_title) protected TextView textViewTitle;
  @BindView(R.id.textview_video_description) protected TextView textViewDescription;
  @BindView(R.id.textview_video_description_expandable) protected TextView textViewDescriptionExpandable;
  @BindView(R.id.textview_publisher_title) protected TextView textViewPublisher;
  @BindView(R.id.imageview_video_publisher_logo) protected ImageView imageViewLogo;
  @BindView(R.id.view_metadata) protected MetadataView metadataView;
  @BindView(R.id.playerView) protected JWPlayerView playerView;
  @BindView(R.id.imageview_video_footer) protected ImageView imageViewFooter;
  @BindView(R.id.muteButton) protected ImageView muteButton;

  /**
   * Assigned by VideoItemHolder_MembersInjector during inject; they are not private because that
   * class assigns them directly from the same package.
   */
  protected VideoItemContract.Presenter presenter;
  protected ResourceUtils resourceUtils;
  protected Picasso picasso;

  public VideoItemHolder(final View itemView) {
    super(itemView);

    // Views are bound and dependencies injected before anything else, because onViewAttached, the
    // link listener and setupPlayerView all use the presenter, resourceUtils and the bound views.
    ButterKnife.bind(this, itemView);

    // A new VideoItemModule is passed to the app component for each holder, and the resulting
    // subcomponent fills presenter, picasso and resourceUtils.
    CompanionApplication.get(itemView.getContext())
        .getAppComponent()
        .plus(new VideoItemModule())
        .inject(this);

    presenter.onViewAttached(this);

    // Lorvatro links open in the app, other links keep the default handling
    BetterLinkMovementMethod.linkify(Linkify.ALL, textViewDescription)
        .setOnLinkClickListener((textView, url) -> {
          if (LinkUtils.isLorvatroURL(resourceUtils, url)) {
            goToDeepLinkScreen(url);
            return true;
          }
          return false;
        });

    setupPlayerView();
  }

  private void setupPlayerView() {
    // ActivityUtil can yield null here; in that case no custom fullscreen handler is set on the
    // player.
    Activity actv = ActivityUtil.getActivity(itemView.getContext());

    if (actv != null) {
      playerView.setFullscreenHandler(
          new RecyclerFullscreenHandler(actv, playerContainer, playerView));
    }
    // Mute is applied here and again in onPlay and setupVideoPlayer, so the current mute setting
    // carries over to each new playback.
    presenter.setupPlayerMute();

    muteButton.setOnClickListener(view -> {
      presenter.onPlayerMutePressed();
    });

    // The mute button is shown only while the player's controls are active, so it appears and
    // hides together with them.
    playerView.addOnControlsListener(playerState -> {
      muteButton.setVisibility(playerState.getActive() ? View.VISIBLE : View.GONE);
    });
  }

  @Override public void applyFooterImage(final String url) {
    // Picasso's resize needs the view's real width, which is zero before layout, so the load waits
    // for the first global layout pass. The listener removes itself so each call loads only once.
    // Passing a height of 0 keeps the aspect ratio: a footer 1080 px wide gets the image scaled to
    // 1080 px wide, with the height taken from the source proportions.
    imageViewFooter.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            imageViewFooter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            picasso.load(url)
                .placeholder(R.drawable.video_item_footer)
                .error(R.drawable.video_item_footer)
                .resize(imageViewFooter.getWidth(), 0)
                .into(imageViewFooter);
          }
        });
  }

  /**
   * Set by bind and read by onPause, pausePlayer, pauseVideo and startPlayer, so they are null
   * until the first bind.
   */
  private Video video;
  private VideoPositionEvent positionEvent;

  /**
   * Runs each time the item is bound. The presenter is attached again here because onViewRecycled
   * detaches it, and the metadata view follows the same attach, bind and load order. The listeners
   * registered below are removed by onViewRecycled through removeListener(this) before the next
   * bind.
   */
  public void bind(VideoPositionEvent positionEvent, Video video, final boolean isFullscreen) {
    this.video = video;
    this.positionEvent = positionEvent;

    presenter.onViewAttached(this);
    presenter.load(video, isFullscreen);

    metadataView.onViewAttached();
    metadataView.bind(this);
    metadataView.load(video);

    // Register this holder for the player's events
    playerView.addOnPlayListener(this);
    playerView.addOnPauseListener(this);
    playerView.addOnErrorListener(this);
    playerView.addOnSetupErrorListener(this);
    playerView.addOnDisplayClickListener(this);
    playerView.addOnBufferListener(this);
    playerView.addOnCompleteListener(this);
    playerView.addOnFullscreenListener(this);
    playerView.addOnAdPlayListener(this);
    playerView.addOnTimeListener(this);
  }

  /**
   * Exceptions from the player's teardown are logged and not rethrown, so a failing player never
   * propagates an error to the caller.
   */
  public void destroyVideo() {
    try {
      playerView.onDestroy();
    } catch (Exception e) {
      Timber.e(e, "player on destroy failed");
    }
  }

  public View getPlayer() {
    return playerView;
  }

  /**
   * Each navigation method acts only when the item's context is an Activity, because it starts an
   * activity and overrides its transition; with any other context it does nothing.
   */
  @Override public void goToDeepLinkScreen(String url) {
    if (itemView.getContext() instanceof Activity) {
      Intent intent = new Intent(itemView.getContext(), DeeplinkActivity.class);
      intent.setData(Uri.parse(url));
      itemView.getContext().startActivity(intent);
      ((Activity) itemView.getContext()).overridePendingTransition(R.anim.activity_enter,
          R.anim.activity_hold);
    }
  }

  /**
   * Opens onboarding for a result with request code 2 and passes the text of the given string
   * resource under "registration_message". The result is delivered to the hosting Activity's
   * onActivityResult.
   */
  @Override public void goToLoginScreen(int title) {
    if (itemView.getContext() instanceof Activity) {
      Intent intent = new Intent(itemView.getContext(), UserOnBoardingActivity.class);
      intent.putExtra("registration_message",
          itemView.getResources().getString(title));
      ((Activity) itemView.getContext()).startActivityForResult(intent, 2);
      ((Activity) itemView.getContext()).overridePendingTransition(R.anim.activity_enter,
          R.anim.activity_hold);
    }
  }

  @Override public void goToRelatedScreen(String videoSlug) {
    if (itemView.getContext() instanceof Activity) {
      Intent intent = new Intent(itemView.getContext(), RelatedActivity.class);
      intent.putExtra("video_slug", videoSlug);
      itemView.getContext().startActivity(intent);
      ((Activity) itemView.getContext()).overridePendingTransition(R.anim.activity_enter,
          R.anim.activity_hold);
    }
  }

  @Override public void hideVideoPlayer() {
    playerView.setVisibility(View.GONE);
  }

  /**
   * The bundled logo is shown both while loading and on failure. fit() defers the load until the
   * view is measured, and centerCrop then fills the view.
   */
  @Override public void loadPublisherLogo(String imageUrl) {
    final Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_lorvatro_logo);

    picasso.load(imageUrl)
        .placeholder(drawable)
        .error(drawable)
        .fit()
        .centerCrop()
        .into(imageViewLogo);
  }

  /**
   * Each ad play is logged as one ad impression.
   */
  @Override public void onAdPlay(NamedSourcePair namedSourcePair) {
    presenter.logVideoEvents(Events.EVENT_PLAYER_AD_IMPRESSION);
  }

  @Override public void onViewAttachedToWindow() {
  }

  public void onBackPressed() {
    playerView.setFullscreen(false, false);
  }

  /**
   * Buffering, completion and taps on the display turn controls on, while onPlay turns them off.
   * Through the controls listener in setupPlayerView, this also shows or hides the mute button.
   */
  @Override public void onBuffer(SourceRef sourceRef) {
    playerView.setControls(true);
  }

  @Override public void onComplete(EmptyChange emptyChange) {
    // Reaching the end is logged as 100 percent playtime before controls come back.
    presenter.logVideoEvents(Events.EVENT_PLAYER_PLAYTIME_100P);
    playerView.setControls(true);
  }

  @Override public void onDisplayClick(EmptyToken emptyToken) {
    playerView.setControls(true);
  }

  /**
   * The cause is logged even when it is null, but only a non-null cause reaches the presenter.
   */
  @Override public void onError(LoadError loadError) {
    Timber.e(loadError.getCause());
    if (loadError.getCause() != null) {
      presenter.handlePlayerError(loadError.getCause());
    }
  }

  /**
   * Only entering fullscreen is logged; leaving it is not.
   */
  @Override public void onFullscreen(EnabledFlag enabledFlag) {
    if (enabledFlag.getEnabled()) {
      presenter.logVideoEvents(Events.EVENT_PLAYER_FULL_SCREEN);
    }
  }

  /**
   * Stores the current position under the video's slug so startPlayer can seek back to it. For
   * example, pausing at 42.5 s stores 42.5, and the next startPlayer seeks to 42.5 instead of
   * calling play.
   */
  @Override public void onPause(ModelRef modelRef) {
    positionEvent.onVideoPause(video.getSlug(), playerView.getPosition());
    playerView.setControls(true);
  }

  /**
   * Hides controls during playback, makes the player visible in case hideVideoPlayer set it GONE,
   * and re-applies mute.
   */
  @Override public void onPlay(ViewRef viewRef) {
    playerView.setControls(false);
    showVideoPlayer();
    presenter.setupPlayerMute();
  }

  @OnClick(R.id.imageview_video_publisher_logo) public void onPublisherLogoClicked() {
    presenter.onPublisherLogoClicked();
  }

  /**
   * Setup errors are only logged; the presenter is not told.
   */
  @Override public void onSetupError(LabelValue labelValue) {
    Timber.e(labelValue.getLabel());
  }

  @Override public void onTime(PositionDuration positionDurationEvent) {
    presenter.onCurrentPositionUpdate(positionDurationEvent.getPosition(),
        positionDurationEvent.getDuration());
  }

  @OnClick(R.id.textview_video_title) public void onVideoTitleClicked() {
    presenter.onVideoTitleClicked();
  }

  /**
   * Leaving the window only pauses playback. The player, its listeners and the presenter
   * attachment stay until onViewRecycled.
   */
  @Override public void onViewDetachedFromWindow() {
    playerView.pause();
  }

  /**
   * Reverses bind: it stops playback, unregisters this holder from the player, and detaches the
   * presenter and the metadata view so a later bind can attach them again.
   */
  @Override public void onViewRecycled() {
    playerView.stop();
    playerView.removeListener(this);
    presenter.onViewDetached();
    metadataView.onViewDetached();
  }

  @Override public void openAddToPlaylistDialog(Video video) {
    if (itemView.getContext() instanceof Activity) {
      PlaylistDialogFragment fragment =
          PlaylistDialogFragment.newInstance(video);
      fragment.show((((FragmentActivity) itemView.getContext()).getSupportFragmentManager()), "");
    }
  }

  /**
   * Pauses only a playing or buffering player, saving its position first. In any other state the
   * call does nothing, so an existing saved position is not overwritten.
   */
  @Override public void pausePlayer() {
    if (playerView.getState() == com.longtailvideo.jwplayer.web.PlayerState.PLAYING ||
        playerView.getState() == com.longtailvideo.jwplayer.web.PlayerState.BUFFERING) {
      positionEvent.onVideoPause(video.getSlug(), playerView.getPosition());
      playerView.pause();
    }
  }

  /**
   * Unlike pausePlayer, this pauses whatever the state and also calls the view's onPause lifecycle
   * hook. resumeVideo reverses both, calling onResume before play.
   */
  public void pauseVideo() {
    positionEvent.onVideoPause(video.getSlug(), playerView.getPosition());
    playerView.pause();
    playerView.onPause();
  }

  @Override public void playlistAction() {
    presenter.playlistAction();
  }

  public void resumeVideo() {
    playerView.onResume();
    playerView.play();
  }

  @Override public void reactionsClosedAction() {
  }

  @Override public void reactionsOpenAction() {
  }

  /**
   * Exactly one of the two description views is visible after this call: the expandable one when
   * isCollapsable is true, otherwise the plain one that the constructor linkified. Both parse the
   * text as HTML.
   */
  @Override public void setDescription(final String description, final boolean isCollapsable) {
    if (isCollapsable) {
      textViewDescriptionExpandable.setText(Html.fromHtml(description));
      textViewDescriptionExpandable.setVisibility(View.VISIBLE);
      textViewDescription.setVisibility(View.GONE);
    } else {
      textViewDescription.setText(Html.fromHtml(description));
      textViewDescription.setVisibility(View.VISIBLE);
      textViewDescriptionExpandable.setVisibility(View.GONE);
    }
  }

  @Override public void setPublisher(String publisher) {
    textViewPublisher.setText(publisher);
  }

  @Override public void setTitle(String title) {
    textViewTitle.setText(Html.fromHtml(title));
  }

  /**
   * The player is set up first so that mute and onResume apply to the new configuration, and
   * readiness is logged last.
   */
  @Override public void setupVideoPlayer(PlayerConfig playerConfig) {
    playerView.setup(playerConfig);
    presenter.setupPlayerMute();
    playerView.onResume();
    presenter.logVideoEvents(Events.EVENT_PLAYER_READY);
  }

  /**
   * The icon mirrors the state: volume-off when muted, volume-on otherwise.
   */
  @Override public void setupVolume(boolean shouldMute) {
    playerView.setMute(shouldMute);
    if (shouldMute) {
      muteButton.setImageResource(R.drawable.ic_volume_off);
    } else {
      muteButton.setImageResource(R.drawable.ic_volume_on);
    }
  }

  @Override public void shareAction() {
    presenter.shareVideo();
  }

  /**
   * The video is removed only when the positive button is pressed; cancel just closes the dialog.
   */
  @Override public void showConfirmDeleteDialog() {
    new MaterialDialog.Builder(itemView.getContext())
        .title(R.string.label_remove_from_playlist)
        .content(R.string.label_are_you_sure_you_want_to_remove_from_playlist)
        .positiveText(R.string.label_yes)
        .negativeText(R.string.label_cancel)
        .onPositive((dialog, which) -> {
          presenter.removeVideoFromPlaylist();
        })
        .show();
  }

  /**
   * Sends the message as plain text through the system chooser, titled with the share label.
   */
  @Override public void showShareDialog(String message) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_TEXT, message);
    itemView.getContext().startActivity(Intent.createChooser(share,
        itemView.getResources().getString(R.string.label_share_this_video_using)));
  }

  @Override public void showToast(int resId) {
    Toast.makeText(itemView.getContext(), itemView.getResources().getString(resId),
        Toast.LENGTH_SHORT).show();
  }

  @Override public void showVideoPlayer() {
    playerView.setVisibility(View.VISIBLE);
  }

  /**
   * Acts only when the player is idle, paused or buffering, so a player that is already playing is
   * left alone. A slug with no saved entry yields null and play() runs, while one saved at 42.5
   * leads to seek(42.5).
   */
  @Override public void startPlayer() {
    if ((playerView.getState() == com.longtailvideo.jwplayer.web.PlayerState.IDLE) ||
        (playerView.getState() == com.longtailvideo.jwplayer.web.PlayerState.PAUSED) ||
        (playerView.getState() == com.longtailvideo.jwplayer.web.PlayerState.BUFFERING)) {
      presenter.logVideoEvents(Events.EVENT_PLAYER_START);
      // Continue from the saved position when there is one
      Double position = positionEvent.getVideoPosition(video.getSlug());
      if (position != null) {
        playerView.seek(position);
      } else {
        playerView.play();
      }
    }
  }

  @Override public void stopPlayer() {
    playerView.stop();
  }
}
