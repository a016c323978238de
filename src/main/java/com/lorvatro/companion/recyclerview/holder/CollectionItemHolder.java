/*
 * Binds one collection-bar entry to a circular item view: the title, a remote image through
 * Picasso, a stroke border when selected, a link icon for view type 2, and a letter badge whose
 * look depends on the view type. The color passed to setTextColor is kept and reused as the border
 * color on later binds, and until one is set the border is black. The constructor fills the views
 * from ButterKnife and Picasso from the app component, so bind depends on both having run first.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.view.CollectionStyle;
import com.lorvatro.companion.util.StringUtil;
import com.lorvatro.companion.util.UserPlaylistColorUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class CollectionItemHolder extends RecyclerView.ViewHolder implements CollectionStyle {

    /**
     * This is the title that marks the type-3 entry drawn with the app logo instead of a letter
     * badge.
     */
    public static final String FAVOURITES_ITEM = "Favourites";
    @BindView(R.id.textview_collection_title)
    protected TextView textViewTitle;
    @BindView(R.id.imageview_collection)
    protected ImageView imageView;
    @BindView(R.id.imageview_collection_border)
    protected View viewBorder;
    @BindView(R.id.imageview_collection_link_icon)
    protected ImageView imageViewLinkIcon;
    @BindView(R.id.textview_collection_letter)
    protected TextView textViewLetter;
    @BindDrawable(R.drawable.circle_background)
    protected Drawable borderDrawable;

    @Inject
    protected Picasso picasso;

    /**
     * Zero means setTextColor has not been called yet, and bind treats that as black.
     */
    private int tintColor;

    public CollectionItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // bind uses picasso, so injection has to finish here before any bind call.
        CompanionApplication.get(itemView.getContext()).getAppComponent().inject(this);
    }

    private void setupMyPlaylistItem(CollectionBarItem collectionItem) {
        textViewLetter.setVisibility(View.VISIBLE);
        // A zero color resource means none was chosen yet. The color is picked from the adapter
        // position and stored on the item, so later binds reuse it even if the item moves.
        if(collectionItem.getBackgroundColor() == 0) {
            collectionItem.setBackgroundColor(UserPlaylistColorUtils.nextColor(getAdapterPosition()));
        }
        // getBackgroundColor holds a color resource id, not a color value, so it is resolved
        // through resources before it fills the image.
        imageView.setImageDrawable(new ColorDrawable(itemView.getResources().getColor(collectionItem.getBackgroundColor())));
        if(StringUtil.isNotEmpty(collectionItem.getTitle())) {
            // Only the first character is shown, so "Road trip" gives "R". When the title is empty
            // the letter text is left unchanged.
            textViewLetter.setText(collectionItem.getTitle().substring(0,1));
            textViewLetter.setTextColor(itemView.getResources().getColor(R.color.white));
        }

        // Removes any border that a new-playlist bind set on this recycled view.
        if(imageView instanceof CircleImageView) {
            ((CircleImageView) imageView).setBorderWidth(0);
        }
    }

    /**
     * Draws the create-playlist entry as a white fill with a black "+" and a black border of width
     * 2.
     */
    private void setupNewPlaylistItem(CollectionBarItem collectionItem) {
        textViewLetter.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(new ColorDrawable(itemView.getResources().getColor(R.color.white)));
        // The "+" is set only when the item has a non-empty title, even though the title text
        // itself is not shown in the badge.
        if(StringUtil.isNotEmpty(collectionItem.getTitle())) {
            textViewLetter.setText("+");
            textViewLetter.setTextColor(itemView.getResources().getColor(R.color.black));
        }

        if(imageView instanceof CircleImageView) {
            ((CircleImageView) imageView).setBorderColor(itemView.getResources().getColor(R.color.black));
            ((CircleImageView) imageView).setBorderWidth(2);
        }
    }

    public void bind(CollectionBarItem collectionItem) {
        final String title = collectionItem.getTitle();
        final String image = collectionItem.getImage();

        // When the title or the image is empty, that view keeps what it showed before.
        if (StringUtil.isNotEmpty(title)) {
            textViewTitle.setText(title);
        }

        if (StringUtil.isNotEmpty(image)) {
            // noFade skips Picasso's fade-in, so the image appears without an animation when the
            // holder is rebound.
            picasso.load(image).noFade().into(imageView);
        }

        if (collectionItem.isSelected()) {
            // Falls back to black when no tint was set. The fallback is written into tintColor, so
            // it sticks for later binds.
            tintColor = tintColor == 0 ? Color.BLACK : tintColor;
            // The cast requires circle_background to load as a GradientDrawable. The stroke is 5
            // pixels wide in the tint color.
            GradientDrawable gradientDrawable = (GradientDrawable) borderDrawable;
            gradientDrawable.setStroke(5, tintColor);
            viewBorder.setBackground(gradientDrawable);
        } else {
            viewBorder.setBackground(null);
        }

        // Only view type 2 shows the link icon. Every other type hides it, which also resets a
        // recycled view.
        if (2 == collectionItem.getViewType()) {
            imageViewLinkIcon.setVisibility(View.VISIBLE);
        } else {
            imageViewLinkIcon.setVisibility(View.GONE);
        }

        // The letter view is bound as optional, so layouts without it skip all of the badge
        // handling.
        if (textViewLetter != null) {
            if (3 == collectionItem.getViewType()) {
                // This is an exact, case-sensitive match of the title against FAVOURITES_ITEM.
                if (FAVOURITES_ITEM.equals(collectionItem.getTitle())) {
                    imageView.setImageResource(R.drawable.ic_lorvatro_logo);
                } else {
                    // other items of this type are drawn like user playlists
                    setupMyPlaylistItem(collectionItem);
                }
            } else if(5 == collectionItem.getViewType()) {
                setupMyPlaylistItem(collectionItem);
            } else if(4 == collectionItem.getViewType()) {
                setupNewPlaylistItem(collectionItem);
            } else {
                // Types without a badge hide it, undoing a badge shown for an earlier item in this
                // recycled view.
                textViewLetter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTextColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse. The parsed value colors the title
        // now and the selection border on the next bind.
        tintColor = Color.parseColor(color);
        textViewTitle.setTextColor(tintColor);
    }
}
