/*
 * Shows a promo card with an image, a title, an HTML description, and a publisher name and logo,
 * acting as the view side of PromoImageHolderContract. The injected presenter receives each
 * PromoImage and calls back into the setters and open methods here, so the holder itself decides
 * nothing about content. The constructor binds the views, injects through a child component built
 * with PromoImageHolderModule, and attaches itself to the presenter. Clicks on the image and the
 * logo go to the presenter; opening links needs an Activity context.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.PromoImage;
import com.lorvatro.companion.R;
import com.lorvatro.companion.custom_tabs.CustomTabActivityHelper;
import com.lorvatro.companion.custom_tabs.WebviewFallback;
import com.lorvatro.companion.di.modules.PromoImageHolderModule;
import com.lorvatro.companion.mvp.PromoImageHolderContract;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.util.BetterLinkMovementMethod;
import com.lorvatro.companion.util.LinkUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.squareup.picasso.Picasso;

public class PromoImageHolder extends RecyclerView.ViewHolder implements PromoImageHolderContract.Video {

    @BindView(R.id.textview_promo_title)
    protected TextView textViewTitle;

    @BindView(R.id.textview_promo_description)
    protected TextView textViewDescription;

    @BindView(R.id.textview_promo_publisher)
    protected TextView textViewPublisher;

    @BindView(R.id.imageview_promo_image)
    protected ImageView imageViewThumbnail;

    @BindView(R.id.imageview_promo_logo)
    protected ImageView imageViewLogo;

    @BindView(R.id.imageview_promo_footer)
    protected ImageView imageViewFooter;

    /**
     * Comes from the child component created in the constructor, and is attached to this holder
     * there and again on each bind.
     */
    protected PromoImageHolderContract.Presenter presenter;

    protected Picasso picasso;

    protected ResourceUtils resourceUtils;

    public PromoImageHolder(final View view) {
        super(view);

        ButterKnife.bind(this, view);
        // plus(new PromoImageHolderModule()) builds a child component whose module supplies the
        // presenter along with picasso and resourceUtils.
        CompanionApplication.get(view.getContext()).getAppComponent().plus(new PromoImageHolderModule())
                .inject(this);
        // The presenter needs a view before it can call any setter, so it is attached here, after
        // injection has set the presenter field.
        presenter.onViewAttached(this);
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
        // Same deferred load as setImage: it waits for layout so the footer's width is known, then
        // scales the height to match.
        imageViewFooter.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewFooter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        picasso.load(url).placeholder(R.drawable.video_item_footer).error(R.drawable.video_item_footer)
                                .resize(imageViewFooter.getWidth(), 0).into(imageViewFooter);
                    }
                });
    }

    public void bind(final PromoImage promoImage) {
        // Attaches again before setPromoImage, so the presenter's callbacks reach this holder even
        // if another view was attached in between.
        presenter.onViewAttached(this);
        presenter.setPromoImage(promoImage);
    }

    @Override
    public void hidePublisherLogo() {
        imageViewLogo.setVisibility(View.GONE);
    }

    @OnClick(R.id.imageview_promo_image)
    public void onPromoImageClicked() {
        presenter.onPromoImageClicked();
    }

    @OnClick(R.id.imageview_promo_logo)
    public void onPublisherLogoClicked() {
        presenter.onPublisherLogoClicked();
    }

    @Override
    public void openDeepLink(String url) {
        // Without an Activity context the link is ignored, because the cast below needs one for
        // overridePendingTransition.
        if (itemView.getContext() instanceof Activity) {
            Intent intent =
                    new Intent(itemView.getContext(), DeeplinkActivity.class);
            intent.setData(Uri.parse(url));
            itemView.getContext().startActivity(intent);
            ((Activity) itemView.getContext()).overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
        }
    }

    @Override
    public void openExternalLink(final String url) {
        // Builds a Custom Tab with a white toolbar, a share item and the app's enter and exit
        // animations, and passes WebviewFallback as the fallback.
        if (itemView.getContext() instanceof Activity) {
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            intentBuilder.setToolbarColor(itemView.getResources().getColor(R.color.white));
            intentBuilder.addDefaultShareMenuItem();
            intentBuilder.setStartAnimations(itemView.getContext(), R.anim.activity_enter, R.anim.activity_hold);
            intentBuilder.setExitAnimations(itemView.getContext(), 0, R.anim.activity_exit);
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            CustomTabActivityHelper.openCustomTab((Activity) itemView.getContext(), customTabsIntent, Uri.parse(url), new WebviewFallback());
        }
    }

    @Override
    public void setDescription(String description) {
        // Parsed as HTML, so markup in the description shows as styled text.
        textViewDescription.setText(Html.fromHtml(description));
    }

    @Override
    public void setImage(final String url) {
        // Loads after the next layout, so getWidth() gives the real width; resize(width, 0) then
        // lets Picasso set the height from the image's aspect ratio.
        imageViewThumbnail.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first, so later layout passes do not reload the image.
                        imageViewThumbnail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        picasso.load(url).placeholder(R.drawable.placeholder_light).error(R.drawable.placeholder_light)
                                .resize(imageViewThumbnail.getWidth(), 0).into(imageViewThumbnail);
                    }
                });
    }

    @Override
    public void setPublisher(final String publisher) {
        textViewPublisher.setText(publisher);
    }

    @Override
    public void setPublisherLogo(final String url) {
        // The app logo is used as both placeholder and error image, and fit() defers the load
        // until imageViewLogo has a size.
        Drawable placeholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_lorvatro_logo);
        picasso.load(url).placeholder(placeholder).error(placeholder).fit().centerCrop().into(imageViewLogo);
    }

    @Override
    public void setTitle(final String title) {
        textViewTitle.setText(title);
    }

    @Override
    public void showPublisherLogo() {
        imageViewLogo.setVisibility(View.VISIBLE);
    }
}
