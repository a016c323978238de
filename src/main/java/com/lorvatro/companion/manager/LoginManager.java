package com.lorvatro.companion.manager;

import com.lorvatro.companion.FirebaseAuthResponse;
import com.lorvatro.companion.FirebaseProfileUpdateResponse;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.UserLoginInfo;
import com.lorvatro.companion.UserVerificationResponse;

import rx.Observable;

/**
 * The user's account: Firebase Authentication for the credentials, the Lorvatro API for the profile. Firebase errors
 * arrive as FirebaseException (type EMAIL_EXISTS, EMAIL_NOT_FOUND, INVALID_PASSWORD, ...).
 */
public interface LoginManager {

  /** The logged-in user's id, an empty string when logged out. */
  Observable<String> getCurrentUserID();

  Observable<FirebaseAuthResponse> loginWithEmailAndPassword(String email, String password);

  /** Creates the Firebase account and the Lorvatro user, and logs in. */
  Observable<UserVerificationResponse> registerWithEmailAndPassword(String email, String password,
      RegistrationInfo registrationInfo);

  Observable<Boolean> sendPasswordReset(String email);

  /** The logged-in user's Lorvatro profile. */
  Observable<UserLoginInfo> getUser();

  Observable<UserVerificationResponse> updateUser(UserLoginInfo user);

  /** Changes the sign-in e-mail (the current credentials confirm it) and the profile's e-mail. */
  Observable<FirebaseProfileUpdateResponse> updateEmail(String email, String password, String newEmail);

  /** Changes the sign-in password (the current credentials confirm it). */
  Observable<FirebaseProfileUpdateResponse> updatePassword(String email, String password, String newPassword);

  /** Deletes the Lorvatro user and the Firebase account (the credentials confirm it), and logs out. */
  Observable<Boolean> deleteAccount(String email, String password);

  void logout();
}
