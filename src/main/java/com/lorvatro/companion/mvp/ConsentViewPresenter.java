/*
 * Holds the marketing-consent choice until register is pressed, then hands it to the view;
 * attaching the view loads the information page URL.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.R;
import com.lorvatro.companion.util.ResourceUtils;

public class ConsentViewPresenter implements ConsentViewContract.Presenter {

  private ConsentViewContract.View view;
  private ResourceUtils resourceUtils;
  /**
   * Stays false until the view reports a check, so registering without touching the box passes
   * false.
   */
  private boolean isMarketingChecked;

  public ConsentViewPresenter(ResourceUtils resourceUtils) {
    this.resourceUtils = resourceUtils;
  }

  @Override
  public void onBackClicked() {
    view.showRegistrationScreen();
  }

  @Override
  public void onMarketingConsentChecked(boolean checked) {
    this.isMarketingChecked = checked;
  }

  @Override
  public void onRegisterClicked() {
    view.completeRegistration(isMarketingChecked);
  }

  @Override
  public void onViewAttached(ConsentViewContract.View view) {
    this.view = view;
    // The URL is the two strings joined directly, with no separator added between them.
    view.loadUrl(String.format("%s%s", resourceUtils.getString(R.string.string_url_lorvatro),
        resourceUtils.getString(R.string.string_url_marketing_information)));
  }

  @Override
  public void onViewDetached() {
    view = null;
  }
}
