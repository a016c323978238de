/*
 * Validates login and password-reset input, runs the matching LoginManager request and maps its
 * result or FirebaseException type onto view messages. onLoginClicked gates login();
 * onSendPasswordResetClicked only shows a confirmation dialog, and the reset email is sent by
 * onSendPasswordResetConfirmation. Each request's subscription goes into one
 * CompositeSubscriptionFactory that onViewDetached clears, and a view must be attached before any
 * call since the callbacks use it directly.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.FirebaseException;
import com.lorvatro.companion.R;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.ValidationUtils;

import timber.log.Timber;

public class LoginViewPresenter implements LoginViewContract.Presenter {

  /**
   * Final and created once, so every detach clears the same object rather than a new one.
   */
  private final CompositeSubscriptionFactory subscriptionFactory;
  private LoginViewContract.View view;
  private LoginManager loginManager;
  private Analytics analytics;

  public LoginViewPresenter(LoginManager loginManager, Analytics analytics) {
    this.loginManager = loginManager;
    this.analytics = analytics;
    subscriptionFactory = new CompositeSubscriptionFactory();
  }

  private void login(String email, String password) {
    // Fields are disabled before the request and re-enabled in both outcomes, so the form stays
    // locked while the request is pending.
    view.disableLoginFields();
    view.showLoading();
    subscriptionFactory.add(loginManager.loginWithEmailAndPassword(email, password)
        .subscribe(
            firebaseUser -> {
              Timber.d("User logged in: %s", firebaseUser.getEmail());
              view.hideLoading();
              view.enableLoginFields();
              view.showToast(R.string.label_login_successful);
              view.notifyLoginSuccessful();
              analytics.setAuthenticatedUser(true);
              analytics.logEvent(Events.EVENT_LOGIN);
            },
            throwable -> {
              Timber.e(throwable, "Error logging in");
              view.hideLoading();
              view.enableLoginFields();
              // Only a FirebaseException carries a type to map; any other error shows the literal
              // message and is not logged to analytics.
              if (throwable instanceof FirebaseException) {
                FirebaseException firebaseException = (FirebaseException) throwable;
                analytics.logEvent(Events.EVENT_LOGIN_ERROR, null, firebaseException.getMessage(), null);
                // Types compare case-insensitively: USER_NOT_FOUND or EMAIL_NOT_FOUND give user
                // not found, INVALID_PASSWORD gives incorrect password, and any other type the
                // generic error.
                if (firebaseException.getType().equalsIgnoreCase("USER_NOT_FOUND")
                    || firebaseException.getType().equalsIgnoreCase("EMAIL_NOT_FOUND")) {
                  view.showToast(R.string.error_user_not_found);
                } else {
                  if (firebaseException.getType().equalsIgnoreCase("INVALID_PASSWORD")) {
                    view.showToast(R.string.error_incorrect_password);
                  } else {
                    view.showToast(R.string.error_generic);
                  }
                }
              } else {
                view.showToast("Authentication failed");
              }
            }));
  }

  @Override
  public void onLoginClicked(String email, String password) {
    // Both checks always run, so a bad email and a bad password are flagged together; login starts
    // only if neither fails.
    boolean validForm = true;
    if (!ValidationUtils.isValidEmail(email)) {
      validForm = false;
      view.showEmailError(R.string.error_please_enter_a_valid_email);
    }
    if (!ValidationUtils.isValidPassword(password)) {
      validForm = false;
      view.showPasswordError(R.string.error_please_enter_a_valid_password);
    }
    if (validForm) {
      login(email, password);
      Timber.d("email : %s", email);
    }
  }

  @Override
  public void onSendPasswordResetClicked(String email) {
    // A valid email only opens the confirmation dialog and logs the forgot-password view; nothing
    // is sent here.
    if (ValidationUtils.isValidEmail(email)) {
      view.showPasswordResetDialog();
      analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_FORGOT_PASSWORD,
          Events.SLUG_FORGOT_PASSWORD);
    } else {
      view.showEmailError(R.string.error_please_enter_a_valid_email);
    }
  }

  @Override
  public void onSendPasswordResetConfirmation(String email) {
    // The email is not validated again here; a false result shows the sending error without
    // closing the screen.
    subscriptionFactory.add(loginManager.sendPasswordReset(email).subscribe(
        success -> {
          if (success) {
            view.showToast(R.string.label_email_sent);
            view.finishActivity();
          } else {
            view.showToast(R.string.error_sending_email);
          }
        }, throwable -> {
          Timber.e(throwable, "Error sending password reset email");
          if (throwable instanceof FirebaseException) {
            FirebaseException firebaseException = (FirebaseException) throwable;
            // Unlike login there is no password case: any Firebase type other than the two
            // not-found ones shows the sending error.
            if (firebaseException.getType().equalsIgnoreCase("USER_NOT_FOUND")
                || firebaseException.getType().equalsIgnoreCase("EMAIL_NOT_FOUND")) {
              view.showToast(R.string.error_user_not_found);
            } else {
              view.showToast(R.string.error_sending_email);
            }
          } else {
            view.showToast("Authentication failed");
          }
        }));
  }

  @Override
  public void onViewAttached(LoginViewContract.View view) {
    this.view = view;
  }

  @Override
  public void onViewDetached() {
    this.view = null;
    subscriptionFactory.clear();
  }
}
