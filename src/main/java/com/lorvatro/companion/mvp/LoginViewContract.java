/*
 * Contract for the email login screen: the presenter validates input, logs in and sends password
 * resets, and the view shows loading, field errors and results.
 */
package com.lorvatro.companion.mvp;

public interface LoginViewContract {

  interface View extends PresenterView {
    void showLoading();

    void hideLoading();

    void enableLoginFields();

    void disableLoginFields();

    void showToast(int resId);

    /**
     * Overloads take either a string resource id or a literal message.
     */
    void showToast(String message);

    void notifyLoginSuccessful();

    void showPasswordResetDialog();

    void finishActivity();

    void showEmailError(int resId);

    void showPasswordError(int resId);
  }

  interface Presenter extends BasePresenter<View> {
    void onLoginClicked(String email, String password);

    void onSendPasswordResetClicked(String Email);

    void onSendPasswordResetConfirmation(String email);
  }
}
