/*
 * Consent screen contract: the presenter takes register, back and marketing-checkbox input, and
 * the view loads a page and completes or leaves registration.
 */
package com.lorvatro.companion.mvp;

public interface ConsentViewContract {

  interface View extends PresenterView {
    void loadUrl(String url);

    void completeRegistration(boolean consent);

    void showRegistrationScreen();
  }

  interface Presenter extends BasePresenter<View> {
    void onRegisterClicked();

    void onBackClicked();

    void onMarketingConsentChecked(boolean checked);
  }
}
