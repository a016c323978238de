/*
 * Looks up each view of a PromoIFrameHolder by id, assigns it to the holder's fields, and routes
 * clicks on the logo to onPublisherLogoClicked. The constructor fails if a view with a required id
 * is missing or has the wrong type. unbind clears every field and the logo's click listener, and
 * may be called only once.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class PromoIFrameHolder_ViewBinding implements Unbinder {
    private PromoIFrameHolder target;

    /**
     * Holds the logo view on its own so that unbind can still clear its listener after
     * target.imageViewLogo has been set to null.
     */
    private View imageViewLogoView;

    public PromoIFrameHolder_ViewBinding(final PromoIFrameHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // has the wrong type, so a broken layout fails here rather than later.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_promo_title, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_promo_description, "field 'textViewDescription'", TextView.class);
        target.textViewPublisher = Utils.findRequiredViewAsType(source, R.id.textview_promo_publisher, "field 'textViewPublisher'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageview_promo_logo, "field 'imageViewLogo' and method 'onPublisherLogoClicked'");
        target.imageViewLogo = Utils.castView(view, R.id.imageview_promo_logo, "field 'imageViewLogo'", ImageView.class);
        imageViewLogoView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap opens the deep link only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPublisherLogoClicked();
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_inline, "field 'webView'", WebView.class);
        target.imageViewFooter = Utils.findRequiredViewAsType(source, R.id.imageview_promo_footer, "field 'imageViewFooter'", ImageView.class);
    }

    public void unbind() {
        PromoIFrameHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears target before the fields are cleared, which marks the binding as released even
        // though the local copy is still used below.
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.textViewPublisher = null;
        target.imageViewLogo = null;
        target.webView = null;
        target.imageViewFooter = null;

        // Removing the listener drops the anonymous listener's reference to the holder, which it
        // captured as target.
        imageViewLogoView.setOnClickListener(null);
        imageViewLogoView = null;
    }
}
