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

import androidx.browser.a.c_2;
import androidx.core.a.a_2;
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
import com.squareup.picasso.t;

public class PromoImageHolder extends RecyclerView.w implements PromoImageHolderContract.Video {

    @BindView
    protected TextView textViewTitle;

    @BindView
    protected TextView textViewDescription;

    @BindView
    protected TextView textViewPublisher;

    @BindView
    protected ImageView imageViewThumbnail;

    @BindView
    protected ImageView imageViewLogo;

    @BindView
    protected ImageView imageViewFooter;

    protected PromoImageHolderContract.Presenter presenter;

    protected t picasso;

    protected ResourceUtils resourceUtils;

    public PromoImageHolder(final View view) {
        super(view);

        ButterKnife.a(this, view);
        CompanionApplication.get(view.getContext()).getAppComponent().plus(new PromoImageHolderModule())
                .inject(this);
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

    public void bind(final PromoImage promoImage) {
        presenter.onViewAttached(this);
        presenter.setPromoImage(promoImage);
    }

    @Override
    public void hidePublisherLogo() {
        imageViewLogo.setVisibility(View.GONE);
    }

    @OnClick
    public void onPromoImageClicked() {
        presenter.onPromoImageClicked();
    }

    @OnClick
    public void onPublisherLogoClicked() {
        presenter.onPublisherLogoClicked();
    }

    @Override
    public void openDeepLink(String url) {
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

    @Override
    public void setDescription(String description) {
        textViewDescription.setText(Html.fromHtml(description));
    }

    @Override
    public void setImage(final String url) {
        imageViewThumbnail.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewThumbnail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        picasso.a(url).a(R.drawable.placeholder_light).b(R.drawable.placeholder_light)
                                .a(imageViewThumbnail.getWidth(), 0).a(imageViewThumbnail);
                    }
                });
    }

    @Override
    public void setPublisher(final String publisher) {
        textViewPublisher.setText(publisher);
    }

    @Override
    public void setPublisherLogo(final String url) {
        Drawable placeholder = a_2.a(itemView.getContext(), R.drawable.ic_lorvatro_logo);
        picasso.a(url).a(placeholder).b(placeholder).a().d().a(imageViewLogo);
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
