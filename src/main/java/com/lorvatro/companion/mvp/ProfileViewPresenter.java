/*
 * Backs the profile screen: it loads the user's account into the view, keeps each edited field as
 * the view reports it, switches e-mail and password editing on and off, and validates and saves
 * the form; it also deletes the account or logs out. The fields hold the form state, and user, the
 * loaded profile, must be present before save or delete does anything. A save chains an e-mail
 * change, a password change and the profile update, each starting only after the previous one
 * emits. Every failure goes to showError, which turns the Firebase INVALID_PASSWORD and
 * EMAIL_EXISTS codes into field errors. Subscriptions are collected and cancelled on detach.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.FirebaseException;
import com.lorvatro.companion.LorvatroAPIException;
import com.lorvatro.companion.R;
import com.lorvatro.companion.UserLoginInfo;
import com.lorvatro.companion.UserVerificationResponse;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;
import com.lorvatro.companion.util.ValidationUtils;

import rx.Observable;

import timber.log.Timber;

import java.util.Locale;

public class ProfileViewPresenter implements ProfileViewContract.Presenter {

  private final CompositeSubscriptionFactory subscriptionFactory;
  private LoginManager loginManager;
  private ResourceUtils resourceUtils;
  private Analytics analytics;
  private ProfileViewContract.View view;

  /**
   * Null until load succeeds; save and delete do nothing while it is null.
   */
  private UserLoginInfo user;
  /**
   * The edited e-mail, trimmed; cancelling e-mail editing resets it to the account's e-mail.
   */
  private String email;
  /**
   * Confirms an e-mail change, a password change and account deletion; Firebase checks it together
   * with the account's e-mail.
   */
  private String currentPassword;
  private String newPassword;
  private String newPasswordConfirm;
  private String dateOfBirth;
  private String gender;
  private String country;
  private boolean marketingConsent;
  /**
   * The e-mail and password modes share the current-password field, so each toggle checks the
   * other before clearing or disabling it.
   */
  private boolean isEmailEditing;
  private boolean isPasswordEditing;

  public ProfileViewPresenter(LoginManager loginManager, ResourceUtils resourceUtils, Analytics analytics) {
    this.loginManager = loginManager;
    this.resourceUtils = resourceUtils;
    this.analytics = analytics;

    subscriptionFactory = new CompositeSubscriptionFactory();
  }

  // The gender field shows label_male / label_female, the account keeps "M" / "F"
  private String genderCode(String value) {
    if ("M".equals(value) || resourceUtils.getString(R.string.label_male).equals(value)) {
      return "M";
    }
    if ("F".equals(value) || resourceUtils.getString(R.string.label_female).equals(value)) {
      return "F";
    }
    return null;
  }

  private void showUser(UserLoginInfo user) {
    this.user = user;
    email = user.getEmail();
    dateOfBirth = user.getBirthday();
    gender = genderCode(user.getGender());
    country = user.getCountry();
    // Only a stored marketing value of 1 counts as consent; any other number shows it as off.
    marketingConsent = user.getMarketing() == 1;

    view.setUserName(String.format("%s %s", user.getFirstName(), user.getLastName()));
    view.setEmail(email);
    view.setDateOfBirth(dateOfBirth);
    // An unrecognized stored gender leaves the gender field as the view had it.
    if (gender != null) {
      view.setGender("M".equals(gender) ? R.string.label_male : R.string.label_female);
    }
    // The account keeps the country picker's code
    view.setCountry(StringUtil.isEmpty(country) ? "" : new Locale("", country).getDisplayCountry());
    if (marketingConsent) {
      view.setMarketingEnabled();
    } else {
      view.setMarketingDisabled();
    }
  }

  /**
   * Only the INVALID_PASSWORD and EMAIL_EXISTS codes, compared case-insensitively, become field
   * errors. Other Firebase codes fall through to the generic toast, because a FirebaseException is
   * not a LorvatroAPIException; only the latter's server message is shown.
   */
  private void showError(Throwable throwable) {
    Timber.e(throwable, "Error updating the account");
    if (throwable instanceof FirebaseException) {
      String type = ((FirebaseException) throwable).getType();
      if ("INVALID_PASSWORD".equalsIgnoreCase(type)) {
        view.showCurrentPasswordError(R.string.error_incorrect_password);
        return;
      }
      if ("EMAIL_EXISTS".equalsIgnoreCase(type)) {
        view.showEmailError(R.string.error_email_in_use);
        return;
      }
    }
    if (throwable instanceof LorvatroAPIException) {
      view.showToast(throwable.getMessage());
    } else {
      view.showToast(R.string.error_generic);
    }
  }

  @Override
  public void load() {
    // Resets the form to read-only before the fetch, so the edit state from a previous visit is
    // not shown.
    view.hideUpdatePasswordView();
    view.disableEmailEdit();
    view.disableCountryEdit();
    view.disablePasswordEdit(true);
    subscriptionFactory.add(loginManager.getUser().subscribe(this::showUser, throwable -> {
      Timber.e(throwable, "Error loading the profile");
      view.showToast(R.string.error_generic);
    }));
  }

  @Override
  public void onCountryUpdated(String countryCode) {
    // Picking a country ends country editing; the code is saved only by onSaveProfileClicked.
    country = countryCode;
    view.disableCountryEdit();
  }

  @Override
  public void onCurrentPasswordUpdated(String password) {
    currentPassword = password;
  }

  @Override
  public void onDateOfBirthUpdated(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  // The current password confirms the deletion
  @Override
  public void onDeleteMyAccountClicked() {
    if (user == null) {
      return;
    }
    // With no password typed yet, the current-password field is opened and flagged instead of
    // sending the request.
    if (StringUtil.isEmpty(currentPassword)) {
      view.enablePasswordEdit(false, true);
      view.showCurrentPasswordError(R.string.error_please_enter_your_password);
      return;
    }
    // On success the analytics user is marked as signed out, and the view finishes through the
    // same logoutCompleted path used by a normal logout.
    subscriptionFactory.add(loginManager.deleteAccount(user.getEmail(), currentPassword).subscribe(deleted -> {
      analytics.setAuthenticatedUser(false);
      view.showToast(R.string.label_account_deleted);
      view.logoutCompleted();
    }, this::showError));
  }

  // The country picker opens with the field in edit state
  @Override
  public void onEditCountryClicked() {
    view.enableCountryEdit();
  }

  // The view opens the date picker; the date arrives through onDateOfBirthUpdated
  @Override
  public void onEditDobClicked() {
  }

  // A new e-mail needs the current password
  @Override
  public void onEditEmailClicked() {
    // Cancelling restores the account's e-mail. The password field is cleared and locked only when
    // password editing is off, since that mode still needs it.
    isEmailEditing = !isEmailEditing;
    if (isEmailEditing) {
      if (!isPasswordEditing) {
        view.enablePasswordEdit(false, true);
      }
      view.enableEmailEdit();
    } else {
      email = user == null ? null : user.getEmail();
      view.setEmail(email);
      view.disableEmailEdit();
      if (!isPasswordEditing) {
        view.clearPassword();
        view.disablePasswordEdit(true);
      }
    }
  }

  // The view opens the gender menu; the choice arrives through onGenderUpdated
  @Override
  public void onEditGenderClicked() {
  }

  @Override
  public void onEditPasswordClicked() {
    // Example: with e-mail editing on, turning password editing off keeps the typed current
    // password, puts the hint back to label_password, and enables the field again for the e-mail
    // change.
    isPasswordEditing = !isPasswordEditing;
    if (isPasswordEditing || !isEmailEditing) { // a new e-mail keeps the current password
      view.clearPassword();
    }
    if (isPasswordEditing) {
      view.setCurrentPasswordHint(resourceUtils.getString(R.string.label_current_password));
      view.enablePasswordEdit(true, true);
      view.showUpdatePasswordView();
    } else {
      view.setCurrentPasswordHint(resourceUtils.getString(R.string.label_password));
      view.disablePasswordEdit(true);
      view.hideUpdatePasswordView();
      if (isEmailEditing) {
        view.enablePasswordEdit(false, true);
      }
    }
  }

  @Override
  public void onEmailUpdated(String email) {
    this.email = email.trim();
  }

  @Override
  public void onGenderUpdated(String gender) {
    this.gender = genderCode(gender);
  }

  @Override
  public void onLogoutClicked() {
    loginManager.logout();
    analytics.setAuthenticatedUser(false);
    view.logoutCompleted();
  }

  @Override
  public void onMarketingConsentChecked(boolean checked) {
    marketingConsent = checked;
  }

  @Override
  public void onNewConfirmPasswordUpdated(String password) {
    newPasswordConfirm = password;
  }

  @Override
  public void onNewPasswordUpdated(String password) {
    newPassword = password;
  }

  @Override
  public void onSaveProfileClicked() {
    if (user == null) {
      return;
    }
    // Every check runs even after one fails, so all field errors appear at once.
    boolean validForm = true;
    if (!RegistrationViewPresenter.isValidDateOfBirth(dateOfBirth)) {
      validForm = false;
      view.showDateOfBirthError(R.string.error_please_enter_a_valid_date_of_birth);
    }
    if (gender == null) {
      validForm = false;
      view.showGenderSelectionError(R.string.error_please_select_a_gender);
    }
    boolean emailChanged = isEmailEditing && !user.getEmail().equalsIgnoreCase(email);
    if (emailChanged && !ValidationUtils.isValidEmail(email)) {
      validForm = false;
      view.showEmailError(R.string.error_please_enter_a_valid_email);
    }
    if (isPasswordEditing && !ValidationUtils.isValidPassword(newPassword)) {
      validForm = false;
      view.showNewPasswordError(R.string.error_please_enter_a_valid_password);
    } else if (isPasswordEditing && !newPassword.equals(newPasswordConfirm)) {
      validForm = false;
      view.showPasswordConfirmError(R.string.error_passwords_do_not_match);
    }
    // The current password is needed only for an e-mail or password change; a profile-only save
    // goes without it.
    if ((emailChanged || isPasswordEditing) && StringUtil.isEmpty(currentPassword)) {
      validForm = false;
      view.showCurrentPasswordError(R.string.error_please_enter_your_password);
    }
    if (!validForm) {
      return;
    }

    // The profile sent holds only birthday, gender, country and marketing, so the name and e-mail
    // are not sent by updateUser.
    UserLoginInfo profile = new UserLoginInfo();
    profile.setBirthday(dateOfBirth);
    profile.setGender(gender);
    profile.setCountry(country);
    profile.setMarketing(marketingConsent ? 1 : 0);
    // The e-mail first, then the password (signing in with the e-mail then in use), then the profile
    Observable<UserVerificationResponse> save = loginManager.updateUser(profile);
    if (isPasswordEditing) {
      // next holds the chain built so far in an effectively final variable for the lambda;
      // wrapping it makes the profile update wait for updatePassword to emit.
      Observable<UserVerificationResponse> next = save;
      save = loginManager.updatePassword(emailChanged ? email : user.getEmail(), currentPassword, newPassword)
          .flatMap(response -> next);
    }
    if (emailChanged) {
      Observable<UserVerificationResponse> next = save;
      // Wrapped last, so the e-mail change runs first; if any step fails, the later steps are
      // skipped but the earlier ones are not undone.
      save = loginManager.updateEmail(user.getEmail(), currentPassword, email)
          .flatMap(response -> next);
    }
    // One toast and one completion call follow the profile update, whichever steps ran before it.
    subscriptionFactory.add(save.subscribe(response -> {
      view.showToast(R.string.label_profile_updated);
      view.profileUpdateCompleted();
    }, this::showError));
  }

  @Override
  public void onViewAttached(ProfileViewContract.View view) {
    this.view = view;
  }

  @Override
  public void onViewDetached() {
    view = null;
    subscriptionFactory.clear();
  }
}
