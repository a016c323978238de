/*
 * Collects the registration form field by field into one RegistrationInfo and keeps the password
 * confirmation separately. Nothing is checked while the user types; onNextClicked runs every check
 * and reports all failures together. When every check passes, it hands the collected info to the
 * consent screen. The view set by onViewAttached is used only by onNextClicked, so a view must be
 * attached when it runs.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.R;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.util.StringUtil;
import com.lorvatro.companion.util.ValidationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegistrationViewPresenter implements RegistrationViewContract.Presenter {

  // The date pickers of the registration and profile screens write this format
  private static final String DATE_OF_BIRTH_FORMAT = "dd/MM/yyyy";

  /**
   * The single object that every on...Changed/Set method writes into, and the same instance that
   * goToConsentScreen receives.
   */
  private final RegistrationInfo registrationInfo = new RegistrationInfo();
  private RegistrationViewContract.View view;
  /**
   * Null until onPasswordConfirmChanged runs; in that case the equals check in onNextClicked fails
   * and the mismatch error is shown.
   */
  private String passwordConfirm;

  /** A past date written as dd/MM/yyyy. */
  static boolean isValidDateOfBirth(String dateOfBirth) {
    // Null or empty input is rejected before parsing.
    if (StringUtil.isEmpty(dateOfBirth)) {
      return false;
    }
    // A new formatter is made on each call, with a fixed locale so the result does not depend on
    // the device's settings.
    SimpleDateFormat format = new SimpleDateFormat(DATE_OF_BIRTH_FORMAT, Locale.UK);
    // With strict parsing, "31/02/2000" throws ParseException and is rejected; it does not roll
    // over to 2 March.
    format.setLenient(false);
    try {
      // The parsed date is midnight at the start of that day, so today's date passes as soon as
      // the day has begun; a future date returns false.
      return format.parse(dateOfBirth).before(new Date());
    } catch (ParseException e) {
      return false;
    }
  }

  @Override
  public void onCountrySet(String countryCode) {
    registrationInfo.setCountry(countryCode);
  }

  @Override
  public void onDateOfBirthSet(String dateOfBirth) {
    registrationInfo.setDateOfBirth(dateOfBirth);
  }

  @Override
  public void onEmailChanged(String email) {
    registrationInfo.setEmail(email.trim());
  }

  @Override
  public void onFirstnameChanged(String firstname) {
    registrationInfo.setFirstName(firstname.trim());
  }

  // The radio buttons show label_male / label_female; the account keeps "M" / "F" like the profile screen
  @Override
  public void onGenderSelected(String genderLabel) {
    // Keeps only the upper-cased first letter, for example "male" → "M" and "Female" → "F". The
    // label must have at least one character.
    registrationInfo.setGender(genderLabel.substring(0, 1).toUpperCase(Locale.ROOT));
  }

  @Override
  public void onNextClicked() {
    // Every check runs, even after one has failed, so all field errors appear at once; any failure
    // leaves validForm false.
    boolean validForm = true;
    if (StringUtil.isEmpty(registrationInfo.getFirstName())) {
      validForm = false;
      view.showFirstnameError(R.string.error_please_enter_your_first_name);
    }
    if (StringUtil.isEmpty(registrationInfo.getSecondName())) {
      validForm = false;
      view.showSecondnameError(R.string.error_please_enter_your_last_name);
    }
    if (!ValidationUtils.isValidEmail(registrationInfo.getEmail())) {
      validForm = false;
      view.showEmailError(R.string.error_please_enter_a_valid_email);
    }
    if (!ValidationUtils.isValidPassword(registrationInfo.getPassword())) {
      validForm = false;
      view.showPasswordError(R.string.error_please_enter_a_valid_password);
    } else if (!registrationInfo.getPassword().equals(passwordConfirm)) {
      validForm = false;
      view.showPasswordConfirmError(R.string.error_passwords_do_not_match);
    }
    // The stored date is not checked in onDateOfBirthSet; this is the only place it is validated.
    if (!isValidDateOfBirth(registrationInfo.getDateOfBirth())) {
      validForm = false;
      view.showDateOfBirthError(R.string.error_please_enter_a_valid_date_of_birth);
    }
    if (StringUtil.isEmpty(registrationInfo.getGender())) {
      validForm = false;
      view.showGenderSelectionError(R.string.error_please_select_a_gender);
    }
    // The form has no error line for the country
    if (StringUtil.isEmpty(registrationInfo.getCountry())) {
      validForm = false;
      view.showToast(R.string.error_please_select_a_country);
    }
    // Runs only when no check failed; otherwise the user stays on the form with the errors shown.
    if (validForm) {
      view.goToConsentScreen(registrationInfo);
    }
  }

  @Override
  public void onPasswordChanged(String password) {
    registrationInfo.setPassword(password);
  }

  @Override
  public void onPasswordConfirmChanged(String password) {
    passwordConfirm = password;
  }

  @Override
  public void onSecondnameChanged(String secondname) {
    registrationInfo.setSecondName(secondname.trim());
  }

  @Override
  public void onViewAttached(RegistrationViewContract.View view) {
    this.view = view;
  }

  @Override
  public void onViewDetached() {
    // After detach, onNextClicked has no view to report to, so it must not be called until a view
    // is attached again.
    view = null;
  }
}
