/*
 * Contract of the profile screen. The presenter loads the account, and each field has an
 * onEdit...Clicked method that unlocks it and an on...Updated method that receives its new value.
 * onSaveProfileClicked finishes the edit, and the view reports the result through the set,
 * enable/disable and show...Error methods.
 */
package com.lorvatro.companion.mvp;

public interface ProfileViewContract {

  interface View extends PresenterView {

    void clearPassword();

    void disableCountryEdit();

    void disableEmailEdit();

    /**
     * The flag is passed on from the presenter unchanged; the view decides what it changes in the
     * password UI.
     */
    void disablePasswordEdit(boolean isPasswordEventEnd);

    void enableCountryEdit();

    void enableEmailEdit();

    void enablePasswordEdit(boolean isPasswordEventEnd, boolean showKeyboard);

    void hideUpdatePasswordView();

    void logoutCompleted();

    void profileUpdateCompleted();

    void setCountry(String countryName);

    void setCurrentPassword(String currentPassword);

    void setCurrentPasswordHint(String hint);

    void setDateOfBirth(String dob);

    void setEmail(String email);

    void setGender(int genderRes);

    void setMarketingDisabled();

    void setMarketingEnabled();

    void setUserName(String userName);

    /**
     * Every show...Error method takes an int. This is the same shape RegistrationViewPresenter
     * uses when it passes R.string error ids.
     */
    void showCurrentPasswordError(int error);

    void showDateOfBirthError(int error);

    void showEmailError(int error);

    void showGenderSelectionError(int error);

    void showNewPasswordError(int error);

    void showPasswordConfirmError(int error);

    void showToast(int resId);

    void showToast(String message);

    void showUpdatePasswordView();
  }

  interface Presenter extends BasePresenter<View> {

    void load();

    void onCountryUpdated(String countryCode);

    void onCurrentPasswordUpdated(String password);

    void onDateOfBirthUpdated(String dateOfBirth);

    void onDeleteMyAccountClicked();

    void onEditCountryClicked();

    void onEditDobClicked();

    void onEditEmailClicked();

    void onEditGenderClicked();

    void onEditPasswordClicked();

    void onEmailUpdated(String email);

    void onGenderUpdated(String gender);

    void onLogoutClicked();

    void onMarketingConsentChecked(boolean checked);

    void onNewConfirmPasswordUpdated(String password);

    void onNewPasswordUpdated(String password);

    void onSaveProfileClicked();
  }
}
