/*
 * Looks up each view of a PromoImageHolder by id, assigns it to the holder's fields, and wires two
 * clickable views: the image to onPromoImageClicked and the logo to onPublisherLogoClicked. A
 * missing id or a view of the wrong type makes the constructor throw. unbind sets every field to
 * null, removes both click listeners, and throws if called a second time. The two clickable views
 * are kept in their own fields so their listeners can be removed after the holder's fields are
 * cleared.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class PromoImageHolder_ViewBinding implements Unbinder {
    private PromoImageHolder target;

    /**
     * Kept apart from target.imageViewThumbnail so that unbind can still reach the view after that
     * field is set to null.
     */
    private View imageViewThumbnailView;

    private View imageViewLogoView;

    public PromoImageHolder_ViewBinding(final PromoImageHolder target, View source) {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_promo_title, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_promo_description, "field 'textViewDescription'", TextView.class);
        target.textViewPublisher = Utils.findRequiredViewAsType(source, R.id.textview_promo_publisher, "field 'textViewPublisher'", TextView.class);
        // findRequiredView with castView lets the same view be both stored and given a listener;
        // the message names the field and the method in any failure.
        view = Utils.findRequiredView(source, R.id.imageview_promo_image, "field 'imageViewThumbnail' and method 'onPromoImageClicked'");
        target.imageViewThumbnail = Utils.castView(view, R.id.imageview_promo_image, "field 'imageViewThumbnail'", ImageView.class);
        imageViewThumbnailView = view;
        // The debouncing listener drops further clicks until the current one is handled, so a
        // double tap reaches the presenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPromoImageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_promo_logo, "field 'imageViewLogo' and method 'onPublisherLogoClicked'");
        target.imageViewLogo = Utils.castView(view, R.id.imageview_promo_logo, "field 'imageViewLogo'", ImageView.class);
        imageViewLogoView = view;
        // Same pattern for the logo: each clickable view gets its own listener and its own field,
        // which unbind clears.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPublisherLogoClicked();
            }
        });
        target.imageViewFooter = Utils.findRequiredViewAsType(source, R.id.imageview_promo_footer, "field 'imageViewFooter'", ImageView.class);
    }

    public void unbind() {
        PromoImageHolder target = this.target;
        // A second unbind sees target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.textViewPublisher = null;
        target.imageViewThumbnail = null;
        target.imageViewLogo = null;
        target.imageViewFooter = null;

        // Both listeners capture target, so removing them lets the holder be released along with
        // its views.
        imageViewThumbnailView.setOnClickListener(null);
        imageViewThumbnailView = null;
        imageViewLogoView.setOnClickListener(null);
        imageViewLogoView = null;
    }
}
