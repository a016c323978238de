/*
 * Contract of a promo-image card: the presenter is given a PromoImage, fills the card's text,
 * image and publisher logo, and turns clicks into deep or external links.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.PromoImage;
import com.lorvatro.companion.ui.view.CardFooter;

public interface PromoImageHolderContract {

  interface Video extends PresenterView, CardFooter {

    void hidePublisherLogo();

    void showPublisherLogo();

    void openDeepLink(String url);

    void openExternalLink(String url);

    void setDescription(String description);

    void setImage(String url);

    void setPublisher(String publisher);

    void setPublisherLogo(String url);

    void setTitle(String title);
  }

  /**
   * This Video is the nested view interface above, not com.lorvatro.companion.Video.
   */
  interface Presenter extends BasePresenter<Video> {

    void setPromoImage(PromoImage promoImage);

    void onPromoImageClicked();

    void onPublisherLogoClicked();
  }
}
