/*
 * Shows a playlist description as HTML in a text view with clickable links. The constructor binds
 * the view, injects resourceUtils, detects all link kinds in the text and installs a click
 * listener. bind then only replaces the text.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.PlaylistDescriptionItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.util.BetterLinkMovementMethod;
import com.lorvatro.companion.util.LinkUtils;
import com.lorvatro.companion.util.ResourceUtils;

public class PlaylistDescriptionHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.textview_playlist_description) protected TextView textViewDescription;

  protected ResourceUtils resourceUtils;

  public PlaylistDescriptionHolder(final View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // The link listener passes resourceUtils to LinkUtils, so injection must be done before any
    // link can be clicked.
    CompanionApplication.get(itemView.getContext()).getAppComponent().inject(this);
    BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, textViewDescription);
    // links to the app's own site open in-app, others are handled by the default action
    movementMethod.setOnLinkClickListener((textView, url) -> {
      if (LinkUtils.isLorvatroURL(resourceUtils, url)) {
        final Intent intent = new Intent(itemView.getContext(), DeeplinkActivity.class);
        intent.setData(Uri.parse(url));
        itemView.getContext().startActivity(intent);
        ((Activity) itemView.getContext()).overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
        // Returning true marks the click as handled. Returning false lets the movement method's
        // default handling open the URL.
        return true;
      }
      return false;
    });
  }

  public void bind(final PlaylistDescriptionItem adapterItem) {
    // The description is parsed as HTML, so tags become styling and entities are decoded.
    textViewDescription.setText(Html.fromHtml(adapterItem.getDescription()));
  }
}
