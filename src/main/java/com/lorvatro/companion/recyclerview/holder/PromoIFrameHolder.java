/*
 * Shows one promo card built around an inline WebView that loads the promo's source URL, with a
 * title, an HTML description, a publisher name and logo, and a footer image. The constructor binds
 * the views, injects Picasso and ResourceUtils, configures the WebView and makes links in the
 * description clickable; bind then stores the PromoIFrame and fills the views. The attach, detach
 * and recycle callbacks pause and resume the WebView as the row enters and leaves the screen.
 * Links from the description, the WebView and the logo go to the in-app DeeplinkActivity, a Custom
 * Tab or an external app, depending on LinkUtils checks.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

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
import com.squareup.picasso.Picasso;

public class PromoIFrameHolder extends BaseViewHolder implements CardFooter {

    @BindView(R.id.textview_promo_title)
    protected TextView textViewTitle;

    @BindView(R.id.textview_promo_description)
    protected TextView textViewDescription;

    @BindView(R.id.textview_promo_publisher)
    protected TextView textViewPublisher;

    @BindView(R.id.imageview_promo_logo)
    protected ImageView imageViewLogo;

    @BindView(R.id.imageview_promo_footer)
    protected ImageView imageViewFooter;

    /**
     * Every use is guarded by a null check, so the holder still works if no WebView is bound, for
     * example after the bindings are cleared.
     */
    @BindView(R.id.webview_inline)
    protected WebView webView;

    protected Picasso picasso;

    protected ResourceUtils resourceUtils;

    /**
     * Stays null until the first bind, so a logo click before then does nothing.
     */
    private PromoIFrame promoIFrame;

    public PromoIFrameHolder(final View view) {
        super(view);

        // Binding must come first, because setupWebView and the linkify call below both read the
        // bound view fields.
        ButterKnife.bind(this, view);
        // Fills picasso and resourceUtils, which the link listener and the image loads read later.
        CompanionApplication.get(view.getContext()).getAppComponent().inject(this);
        setupWebView();
        // The listener returns true only for Lorvatro URLs, which it handles itself by opening a
        // deep link; returning false leaves the click to the movement method.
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
        // The load waits for a layout pass, so getWidth() returns the measured width rather than 0
        // before the view is laid out.
        imageViewFooter.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first callback, so each
                        // applyFooterImage call loads the image once instead of on every later
                        // layout.
                        imageViewFooter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // resize(width, 0) lets Picasso work out the height from the image's
                        // aspect ratio, so the footer fills the width; the same drawable serves as
                        // placeholder and as error image.
                        picasso.load(url).placeholder(R.drawable.video_item_footer).error(R.drawable.video_item_footer)
                                .resize(imageViewFooter.getWidth(), 0).into(imageViewFooter);
                    }
                });
    }

    /**
     * Title, description and publisher are set only when non-empty, so an empty value leaves the
     * text the recycled view showed before; the logo is the one field that is hidden when missing.
     */
    public void bind(final PromoIFrame promoIFrame) {
        this.promoIFrame = promoIFrame;
        // Resumes the WebView that onViewRecycled or onViewDetachedFromWindow may have paused,
        // before a new page is loaded into it.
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

    @OnClick(R.id.imageview_promo_logo)
    public void onPublisherLogoClicked() {
        // With a base string of B and a nickname of "AbC", the link becomes "B/abc", because the
        // nickname is lower-cased and joined with a slash.
        if (promoIFrame != null && StringUtil.isNotEmpty(promoIFrame.getOwnerNickname())) {
            openDeepLink(String.format("%s/%s", resourceUtils.getString(R.string.string_url_lorvatro),
                    promoIFrame.getOwnerNickname().toLowerCase()));
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        // Resumes the WebView when the row comes back on screen, which undoes the pause in
        // onViewDetachedFromWindow.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        if (webView != null) {
            // Pauses the WebView while the row is off screen.
            webView.onPause();
        }
    }

    @Override
    public void onViewRecycled() {
        if (webView != null) {
            // Also pauses on recycle; bind resumes the WebView again before it loads the next
            // source.
            webView.onPause();
        }
    }

    public void setDescription(String description) {
        // The description is parsed as HTML, so its tags show as styled text rather than as
        // literal markup.
        textViewDescription.setText(Html.fromHtml(description));
    }

    private void hidePublisherLogo() {
        imageViewLogo.setVisibility(View.GONE);
    }

    private void loadWebView(final String source) {
        // An empty source or a missing WebView skips the load, and the WebView keeps showing its
        // previous page.
        if (StringUtil.isNotEmpty(source) && webView != null) {
            webView.loadUrl(source);
        }
    }

    private void openDeepLink(String url) {
        // An Activity context is required, because the cast below calls overridePendingTransition
        // on it; with any other context the link is ignored.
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
            // An implicit ACTION_VIEW intent lets whichever installed app handles the URL open it.
            webIntent.setAction(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(url));
            try {
                itemView.getContext().startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                // the social app is not installed: the card stays as it is
            }
        }
    }

    private void openExternalLink(final String url) {
        // Same Activity guard as openDeepLink, because openCustomTab takes an Activity.
        if (itemView.getContext() instanceof Activity) {
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            intentBuilder.setToolbarColor(itemView.getResources().getColor(R.color.white));
            intentBuilder.addDefaultShareMenuItem();
            intentBuilder.setStartAnimations(itemView.getContext(), R.anim.activity_enter, R.anim.activity_hold);
            intentBuilder.setExitAnimations(itemView.getContext(), 0, R.anim.activity_exit);
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            // WebviewFallback is passed to the helper as the fallback for opening the URL.
            CustomTabActivityHelper.openCustomTab((Activity) itemView.getContext(), customTabsIntent, Uri.parse(url), new WebviewFallback());
        }
    }

    private void setPublisher(final String publisher) {
        textViewPublisher.setText(publisher);
    }

    private void setPublisherLogo(final String url) {
        // The app logo serves as both placeholder and error image, so the slot is never blank
        // while loading or after a failed load.
        Drawable placeholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_lorvatro_logo);
        // fit() makes Picasso wait until imageViewLogo is measured and then scale to its size, and
        // centerCrop fills it without distortion.
        picasso.load(url).placeholder(placeholder).error(placeholder).fit().centerCrop().into(imageViewLogo);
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
                // DOM storage and JavaScript are turned on so that embedded pages can run their
                // scripts.
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                // setMediaPlaybackRequiresUserGesture exists only from API 17, so it is guarded;
                // with it set, embedded media waits for a tap before it plays.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                }
            }

            // Stops the WebView from taking focus and hides its scroll bars inside the card.
            webView.setFocusable(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollbarOverlay(false);
            webView.setClickable(false);
            // This client replaces the plain one set above, so this client's override is the one
            // that runs.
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
                    // Returning true in every case means the WebView never loads a clicked link
                    // itself; every link is handed to the open methods above.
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
