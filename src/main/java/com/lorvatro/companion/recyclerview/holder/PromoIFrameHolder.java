package com.lorvatro.companion.recyclerview.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.a.c_2;
import androidx.core.a.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.PromoIFrame;
import com.lorvatro.companion.R;
import com.lorvatro.companion.custom_tabs.CustomTabActivityHelper;
import com.lorvatro.companion.custom_tabs.WebviewFallback;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.ui.view.CardFooter;
import com.lorvatro.companion.util.BetterLinkMovementMethod;
import com.lorvatro.companion.util.LinkUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;
import com.squareup.picasso.t;

public class PromoIFrameHolder extends BaseViewHolder implements CardFooter {

    @BindView
    protected TextView textViewTitle;

    @BindView
    protected TextView textViewDescription;

    @BindView
    protected TextView textViewPublisher;

    @BindView
    protected ImageView imageViewLogo;

    @BindView
    protected ImageView imageViewFooter;

    @BindView
    protected WebView webView;

    protected t picasso;

    protected ResourceUtils resourceUtils;

    private PromoIFrame promoIFrame;

    public PromoIFrameHolder(final View view) {
        super(view);

        ButterKnife.a(this, view);
        CompanionApplication.get(view.getContext()).getAppComponent().inject(this);
        setupWebView();
        BetterLinkMovementMethod.linkify(Linkify.ALL, textViewDescription).setOnLinkClickListener((textView, url) -> {
            if (LinkUtils.isLorvatroURL(resourceUtils, url)) {
                openDeepLink(url);
                return true;
            }
            return false;
        });
    }

    @Override
    public void applyFooterImage(final String url) {
        imageViewFooter.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewFooter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        picasso.a(url).a(R.drawable.video_item_footer).b(R.drawable.video_item_footer)
                                .a(imageViewFooter.getWidth(), 0).a(imageViewFooter);
                    }
                });
    }

    public void bind(final PromoIFrame promoIFrame) {
        this.promoIFrame = promoIFrame;
        if (webView != null) {
            webView.onResume();
        }
        loadWebView(promoIFrame.getSource());
        if (StringUtil.isNotEmpty(promoIFrame.getTitle())) {
            setTitle(promoIFrame.getTitle());
        }
        if (StringUtil.isNotEmpty(promoIFrame.getDescription())) {
            setDescription(promoIFrame.getDescription());
        }
        if (StringUtil.isNotEmpty(promoIFrame.getOwnerDisplayName())) {
            setPublisher(promoIFrame.getOwnerDisplayName());
        }
        if (StringUtil.isNotEmpty(promoIFrame.getLogoImage())) {
            setPublisherLogo(promoIFrame.getLogoImage());
            showPublisherLogo();
        } else {
            hidePublisherLogo();
        }
    }

    @OnClick
    public void onPublisherLogoClicked() {
        if (promoIFrame != null && StringUtil.isNotEmpty(promoIFrame.getOwnerNickname())) {
            openDeepLink(String.format("%s/%s", resourceUtils.getString(R.string.string_url_lorvatro),
                    promoIFrame.getOwnerNickname().toLowerCase()));
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onViewRecycled() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void setDescription(String description) {
        textViewDescription.setText(Html.fromHtml(description));
    }

    private void hidePublisherLogo() {
        imageViewLogo.setVisibility(View.GONE);
    }

    private void loadWebView(final String source) {
        if (StringUtil.isNotEmpty(source) && webView != null) {
            webView.loadUrl(source);
        }
    }

    private void openDeepLink(String url) {
        if (itemView.getContext() instanceof Activity) {
            Intent webIntent =
                    new Intent(itemView.getContext(), DeeplinkActivity.class);
            webIntent.setData(Uri.parse(url));
            itemView.getContext().startActivity(webIntent);
            ((Activity) itemView.getContext()).overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
        }
    }

    private void openExternalDeeplink(String url) {
        if (itemView.getContext() instanceof Activity) {
            Intent webIntent =
                    new Intent();
            webIntent.setAction(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(url));
            itemView.getContext().startActivity(webIntent);
        }
    }

    private void openExternalLink(final String url) {
        if (itemView.getContext() instanceof Activity) {
            c_2.a_2 intentBuilder = new c_2.a_2();
            intentBuilder.a(itemView.getResources().getColor(R.color.white));
            intentBuilder.a();
            intentBuilder.a(itemView.getContext(), R.anim.activity_enter, R.anim.activity_hold);
            intentBuilder.b(itemView.getContext(), 0, R.anim.activity_exit);
            c_2 customTabsIntent = intentBuilder.b();
            CustomTabActivityHelper.openCustomTab((Activity) itemView.getContext(), customTabsIntent, Uri.parse(url), new WebviewFallback());
        }
    }

    private void setPublisher(final String publisher) {
        textViewPublisher.setText(publisher);
    }

    private void setPublisherLogo(final String url) {
        Drawable placeholder = a_2.a(itemView.getContext(), R.drawable.ic_lorvatro_logo);
        picasso.a(url).a(placeholder).b(placeholder).a().d().a(imageViewLogo);
    }

    private void setTitle(final String title) {
        textViewTitle.setText(title);
    }

    private void setupWebView() {
        if (webView != null) {
            WebViewClient webViewClient = new WebViewClient();
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new WebChromeClient());
            if (webView.getSettings() != null) {
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                if (Build.VERSION.SDK_INT >= 17) {
                    webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                }
            }

            webView.setFocusable(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollbarOverlay(false);
            webView.setClickable(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (LinkUtils.isLorvatroURL(resourceUtils, url)) {
                        openDeepLink(url);
                    }
                    if (LinkUtils.isSocialURL(resourceUtils, url)) {
                        openExternalLink(url);
                    }
                    if (LinkUtils.isSocialDeeplink(resourceUtils, url)) {
                        openExternalDeeplink(url);
                    }
                    return true;
                }
            });

            webView.setVisibility(View.VISIBLE);
        }
    }

    private void showPublisherLogo() {
        imageViewLogo.setVisibility(View.VISIBLE);
    }
}
