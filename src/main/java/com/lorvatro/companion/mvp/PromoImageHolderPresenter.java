/*
 * Fills a promo image card from a PromoImage and routes its taps. setPromoImage keeps the item and
 * pushes title, description, image, publisher name and logo to the attached view; an empty field
 * becomes an empty value, a null image or a hidden logo. onViewAttached must come before
 * setPromoImage, because the view is used there without a check. A tap on the image opens the link
 * as a deep link or an external link, as LinkUtils decides, and a tap on the logo opens a deep
 * link built from the owner's nickname.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.PromoImage;
import com.lorvatro.companion.R;
import com.lorvatro.companion.util.LinkUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

public class PromoImageHolderPresenter implements PromoImageHolderContract.Presenter {

  private PromoImageHolderContract.Video view;
  private ResourceUtils resourceUtils;
  private PromoImage promoImage;

  public PromoImageHolderPresenter(ResourceUtils resourceUtils) {
    this.resourceUtils = resourceUtils;
  }

  @Override
  public void setPromoImage(PromoImage promoImage) {
    // Stored before the view calls so both click handlers act on the item set last.
    this.promoImage = promoImage;
    if (StringUtil.isNotEmpty(promoImage.getTitle())) {
      view.setTitle(promoImage.getTitle());
    } else {
      view.setTitle("");
    }
    if (StringUtil.isNotEmpty(promoImage.getDescription())) {
      view.setDescription(promoImage.getDescription());
    } else {
      view.setDescription("");
    }
    if (StringUtil.isNotEmpty(promoImage.getSource())) {
      view.setImage(promoImage.getSource());
    } else {
      view.setImage(null); // the placeholder
    }
    if (StringUtil.isNotEmpty(promoImage.getOwnerDisplayName())) {
      view.setPublisher(promoImage.getOwnerDisplayName());
    } else {
      view.setPublisher("");
    }
    if (StringUtil.isNotEmpty(promoImage.getLogoImage())) {
      view.setPublisherLogo(promoImage.getLogoImage());
      view.showPublisherLogo();
    } else {
      view.hidePublisherLogo();
    }
  }

  // Lorvatro links open inside the app, other links in a custom tab
  @Override
  public void onPromoImageClicked() {
    if (promoImage != null && StringUtil.isNotEmpty(promoImage.getLink())) {
      if (LinkUtils.isLorvatroURL(resourceUtils, promoImage.getLink())) {
        view.openDeepLink(promoImage.getLink());
      } else {
        view.openExternalLink(promoImage.getLink());
      }
    }
  }

  @Override
  public void onPublisherLogoClicked() {
    if (promoImage != null && StringUtil.isNotEmpty(promoImage.getOwnerNickname())) {
      // Joins the URL string resource and the lowercased nickname with a slash, so nickname ClubTV
      // gives base/clubtv.
      view.openDeepLink(String.format("%s/%s", resourceUtils.getString(R.string.string_url_lorvatro),
          promoImage.getOwnerNickname().toLowerCase()));
    }
  }

  @Override
  public void onViewAttached(PromoImageHolderContract.Video view) {
    this.view = view;
  }

  @Override
  public void onViewDetached() {
    view = null;
  }
}
