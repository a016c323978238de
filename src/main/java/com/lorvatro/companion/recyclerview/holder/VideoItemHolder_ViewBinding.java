/*
 * Connects VideoItemHolder's view fields to views in the item layout, wires the title and
 * publisher-logo clicks to the holder's methods, and undoes all of this on unbind. Each lookup
 * fails with a message naming the field, and the method where there is one, when the view is
 * missing or of the wrong type. The two clickable views are also kept in fields so their listeners
 * can be cleared later.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.view.MetadataView;
import com.longtailvideo.jwplayer.JWPlayerView;

public class VideoItemHolder_ViewBinding implements Unbinder {
  private VideoItemHolder target;

  private View viewVideoTitle;

  private View viewPublisherLogo;

  public VideoItemHolder_ViewBinding(final VideoItemHolder target, View source) {
    this.target = target;

    View view;
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.playerContainer, "field 'playerContainer'", ViewGroup.class);
    // The title view is looked up once and serves both as a field and as a click target, so the
    // error message names both uses.
    view = Utils.findRequiredView(source, R.id.textview_video_title, "field 'textViewTitle' and method 'onVideoTitleClicked'");
    target.textViewTitle = Utils.castView(view, R.id.textview_video_title, "field 'textViewTitle'", TextView.class);
    viewVideoTitle = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame, so a
    // rapid double tap calls onVideoTitleClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoTitleClicked();
      }
    });
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_video_description, "field 'textViewDescription'", TextView.class);
    target.textViewDescriptionExpandable = Utils.findRequiredViewAsType(source, R.id.textview_video_description_expandable, "field 'textViewDescriptionExpandable'", TextView.class);
    target.textViewPublisher = Utils.findRequiredViewAsType(source, R.id.textview_publisher_title, "field 'textViewPublisher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_video_publisher_logo, "field 'imageViewLogo' and method 'onPublisherLogoClicked'");
    target.imageViewLogo = Utils.castView(view, R.id.imageview_video_publisher_logo, "field 'imageViewLogo'", ImageView.class);
    viewPublisherLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublisherLogoClicked();
      }
    });
    target.metadataView = Utils.findRequiredViewAsType(source, R.id.view_metadata, "field 'metadataView'", MetadataView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", JWPlayerView.class);
    target.imageViewFooter = Utils.findRequiredViewAsType(source, R.id.imageview_video_footer, "field 'imageViewFooter'", ImageView.class);
    target.muteButton = Utils.findRequiredViewAsType(source, R.id.muteButton, "field 'muteButton'", ImageView.class);
  }

  /**
   * target is cleared first, so a second unbind throws IllegalStateException. The fields are then
   * set to null and both click listeners removed, so the views no longer point back to the holder.
   */
  @Override
  public void unbind() {
    VideoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerContainer = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
    target.textViewDescriptionExpandable = null;
    target.textViewPublisher = null;
    target.imageViewLogo = null;
    target.metadataView = null;
    target.playerView = null;
    target.imageViewFooter = null;
    target.muteButton = null;

    viewVideoTitle.setOnClickListener(null);
    viewVideoTitle = null;
    viewPublisherLogo.setOnClickListener(null);
    viewPublisherLogo = null;
  }
}
