/*
 * Contract of the first registration step. The presenter collects each field through its on...
 * methods and checks them when onNextClicked runs. It shows an error for each bad field, or passes
 * the filled RegistrationInfo to the consent screen.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.RegistrationInfo;

public interface RegistrationViewContract {

  interface View extends PresenterView {

    /**
     * Receives the presenter's own RegistrationInfo object, which is filled only after every check
     * has passed.
     */
    void goToConsentScreen(RegistrationInfo registrationInfo);

    void showDateOfBirthError(int errorId);

    void showEmailError(int errorId);

    void showFirstnameError(int errorId);

    void showGenderSelectionError(int errorId);

    void showPasswordConfirmError(int errorId);

    void showPasswordError(int errorId);

    void showSecondnameError(int errorId);

    void showToast(int messageId);
  }

  interface Presenter extends BasePresenter<View> {

    void onCountrySet(String countryCode);

    void onDateOfBirthSet(String dateOfBirth);

    void onEmailChanged(String email);

    void onFirstnameChanged(String firstname);

    void onGenderSelected(String genderLabel);

    void onNextClicked();

    void onPasswordChanged(String password);

    void onPasswordConfirmChanged(String password);

    void onSecondnameChanged(String secondname);
  }
}
