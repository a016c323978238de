package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.lorvatro.companion.R;

public class PromoIFrameHolder_ViewBinding implements Unbinder {
    private PromoIFrameHolder target;

    private View imageViewLogoView;

    public PromoIFrameHolder_ViewBinding(final PromoIFrameHolder target, View source) {
        this.target = target;

        View view;
        target.textViewTitle = b_2.b(source, R.id.textview_promo_title, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = b_2.b(source, R.id.textview_promo_description, "field 'textViewDescription'", TextView.class);
        target.textViewPublisher = b_2.b(source, R.id.textview_promo_publisher, "field 'textViewPublisher'", TextView.class);
        view = b_2.a(source, R.id.imageview_promo_logo, "field 'imageViewLogo' and method 'onPublisherLogoClicked'");
        target.imageViewLogo = b_2.c(view, R.id.imageview_promo_logo, "field 'imageViewLogo'", ImageView.class);
        imageViewLogoView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void doClick(View clicked) {
                target.onPublisherLogoClicked();
            }
        });
        target.webView = b_2.b(source, R.id.webview_inline, "field 'webView'", WebView.class);
        target.imageViewFooter = b_2.b(source, R.id.imageview_promo_footer, "field 'imageViewFooter'", ImageView.class);
    }

    public void unbind() {
        PromoIFrameHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.textViewPublisher = null;
        target.imageViewLogo = null;
        target.webView = null;
        target.imageViewFooter = null;

        imageViewLogoView.setOnClickListener(null);
        imageViewLogoView = null;
    }
}
