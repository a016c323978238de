/*
 * Runs the user's account against two back ends, Firebase Authentication for credentials and the
 * Lorvatro user API for the profile, keeping the user id in UserPreferences. Firebase requests go
 * through firebase(), which turns a Firebase JSON error into FirebaseException, and Lorvatro
 * requests through LorvatroRxErrorHandlerFunction; each public chain ends with observeOn(main).
 * Changing the e-mail or password and deleting the account first call signIn() for a fresh
 * idToken, then send it with the follow-up request. Login saves the Firebase localId, registration
 * the id the Lorvatro API returns, and logout clears it.
 */
package com.lorvatro.companion.manager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvatro.companion.FirebaseAuthResponse;
import com.lorvatro.companion.FirebaseEmailPasswordAuthRequest;
import com.lorvatro.companion.FirebaseException;
import com.lorvatro.companion.FirebasePasswordResetRequest;
import com.lorvatro.companion.FirebaseProfileUpdateResponse;
import com.lorvatro.companion.FirebaseUpdateProfileRequest;
import com.lorvatro.companion.LorvatroUserResponse;
import com.lorvatro.companion.R;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.UserLoginInfo;
import com.lorvatro.companion.UserVerificationResponse;
import com.lorvatro.companion.UserVerificationResponseWrapper;
import com.lorvatro.companion.network.service.FirebaseAuthService;
import com.lorvatro.companion.network.service.LorvatroUserService;
import com.lorvatro.companion.network.util.LorvatroRxErrorHandlerFunction;
import com.lorvatro.companion.preferences.UserPreferences;
import com.lorvatro.companion.util.ResourceUtils;

import retrofit2.HttpException;

import rx.Observable;
import rx.Scheduler;

public class LoginManagerImpl implements LoginManager {

  // Firebase Authentication REST endpoints, under the firebase_auth_base_url setting
  private static final String SIGN_UP = "v1/accounts:signUp";
  private static final String SIGN_IN = "v1/accounts:signInWithPassword";
  private static final String SEND_OOB_CODE = "v1/accounts:sendOobCode";
  private static final String UPDATE = "v1/accounts:update";
  private static final String DELETE = "v1/accounts:delete";

  /**
   * Only results are moved to this Scheduler; no subscribeOn is applied here, so where the
   * requests run depends on the service Observables and the subscriber.
   */
  private final Scheduler main;
  private final FirebaseAuthService firebaseAuthService;
  private final LorvatroUserService lorvatroUserService;
  private final UserPreferences userPreferences;
  private final ResourceUtils resourceUtils;

  public LoginManagerImpl(Scheduler main, FirebaseAuthService firebaseAuthService,
      LorvatroUserService lorvatroUserService, UserPreferences userPreferences, ResourceUtils resourceUtils) {
    this.main = main;
    this.firebaseAuthService = firebaseAuthService;
    this.lorvatroUserService = lorvatroUserService;
    this.userPreferences = userPreferences;
    this.resourceUtils = resourceUtils;
  }

  @Override
  public Observable<String> getCurrentUserID() {
    // fromCallable defers the preference read to subscription time, so a resubscribed chain sees
    // the current id; a missing id becomes an empty string, which callers such as
    // MetaDataManagerImpl test for.
    return Observable.fromCallable(() -> {
      String userId = userPreferences.getUserId();
      return userId == null ? "" : userId;
    });
  }

  // The Lorvatro user id is the Firebase account's localId
  @Override
  public Observable<FirebaseAuthResponse> loginWithEmailAndPassword(String email, String password) {
    // The localId is saved only when sign-in succeeds; on an error doOnNext is skipped and any
    // earlier id stays saved.
    return signIn(email, password)
        .doOnNext(auth -> userPreferences.saveUserId(auth.getLocalId()))
        .observeOn(main);
  }

  @Override
  public Observable<UserVerificationResponse> registerWithEmailAndPassword(String email, String password,
      RegistrationInfo registrationInfo) {
    // The Firebase sign-up must succeed first: its idToken goes into the UserLoginInfo that
    // registers the Lorvatro profile. If that second request fails, the Firebase account already
    // exists and no user id is saved.
    return firebase(firebaseAuthService.registerWithEmailPassword(url(SIGN_UP),
        new FirebaseEmailPasswordAuthRequest(email, password)))
        .flatMap(auth -> lorvatroUserService.registerLorvatroUser(new UserLoginInfo(registrationInfo, auth.getIdToken()))
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>()))
        .map(UserVerificationResponseWrapper::getResponse)
        .doOnNext(user -> userPreferences.saveUserId(user.getUserId()))
        .observeOn(main);
  }

  @Override
  public Observable<Boolean> sendPasswordReset(String email) {
    // Emits true only when the address Firebase echoes back equals the requested one ignoring
    // letter case; a different address gives false, not an error.
    return firebase(firebaseAuthService.sendPasswordReset(url(SEND_OOB_CODE), new FirebasePasswordResetRequest(email)))
        .map(response -> email.equalsIgnoreCase(response.getEmail()))
        .observeOn(main);
  }

  @Override
  public Observable<UserLoginInfo> getUser() {
    // When logged out the request is made with an empty id; the error handler sits after the map,
    // so it covers both the request and the mapping.
    return getCurrentUserID()
        .flatMap(userId -> lorvatroUserService.getUser(userId))
        .map(LorvatroUserResponse::getUser)
        .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>())
        .observeOn(main);
  }

  @Override
  public Observable<UserVerificationResponse> updateUser(UserLoginInfo user) {
    return getCurrentUserID()
        .flatMap(userId -> lorvatroUserService.updateLorvatroUser(userId, user))
        .map(UserVerificationResponseWrapper::getResponse)
        .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>())
        .observeOn(main);
  }

  @Override
  public Observable<FirebaseProfileUpdateResponse> updateEmail(String email, String password, String newEmail) {
    // Sign in with the current credentials, change the Firebase e-mail with that idToken, then
    // write the new e-mail into the Lorvatro profile under the returned localId; the Firebase
    // response is emitted only after the profile update succeeds.
    return signIn(email, password)
        .flatMap(auth -> {
          FirebaseUpdateProfileRequest request = new FirebaseUpdateProfileRequest(auth.getIdToken());
          request.setEmail(newEmail);
          return firebase(firebaseAuthService.changeEmail(url(UPDATE), request));
        })
        .flatMap(update -> {
          UserLoginInfo user = new UserLoginInfo();
          user.setEmail(newEmail);
          return lorvatroUserService.updateLorvatroUser(update.getLocalId(), user)
              .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>())
              .map(verification -> update);
        })
        .observeOn(main);
  }

  @Override
  public Observable<FirebaseProfileUpdateResponse> updatePassword(String email, String password, String newPassword) {
    return signIn(email, password)
        .flatMap(auth -> {
          FirebaseUpdateProfileRequest request = new FirebaseUpdateProfileRequest(auth.getIdToken());
          request.setPassword(newPassword);
          return firebase(firebaseAuthService.changeEmail(url(UPDATE), request));
        })
        .observeOn(main);
  }

  @Override
  public Observable<Boolean> deleteAccount(String email, String password) {
    // The Lorvatro user is deleted first, by localId, then the Firebase account, by idToken, and
    // logout runs only after both succeed; if the Firebase step fails, the profile is already gone
    // and the id stays saved.
    return signIn(email, password)
        .flatMap(auth -> lorvatroUserService.deleteUserAccount(auth.getLocalId())
            .onErrorResumeNext(new LorvatroRxErrorHandlerFunction<>())
            .flatMap(deleted -> firebase(firebaseAuthService.deleteAccount(url(DELETE),
                new FirebaseUpdateProfileRequest(auth.getIdToken())))))
        .map(body -> true)
        .doOnNext(deleted -> logout())
        .observeOn(main);
  }

  @Override
  public void logout() {
    userPreferences.clearUserId();
  }

  private Observable<FirebaseAuthResponse> signIn(String email, String password) {
    return firebase(firebaseAuthService.loginWithEmailPassword(url(SIGN_IN),
        new FirebaseEmailPasswordAuthRequest(email, password)));
  }

  private String url(String endpoint) {
    // Paths are appended with no separator, so the firebase_auth_base_url string must end with a
    // slash; it is read from resources on every call.
    return resourceUtils.getString(R.string.firebase_auth_base_url) + endpoint;
  }

  /** Firebase answers errors as {"error": {"message": "CODE" or "CODE : details"}}: they become FirebaseException. */
  private static <T> Observable<T> firebase(Observable<T> request) {
    return request.onErrorResumeNext(throwable -> {
      if (throwable instanceof HttpException) {
        try {
          // A missing body, text that is not JSON, or a missing error or message field all land in
          // the catch below.
          JsonObject error = JsonParser.parseString(((HttpException) throwable).response().errorBody().string())
              .getAsJsonObject().getAsJsonObject("error");
          String message = error.get("message").getAsString();
          // For example "INVALID_PASSWORD : details" gives the type INVALID_PASSWORD; a message
          // without " : " becomes the type whole, and the full message is kept alongside.
          return Observable.error(new FirebaseException(message.split(" : ")[0].trim(), message));
        } catch (Exception e) {
          // not a Firebase error body: pass the HTTP error on
        }
      }
      return Observable.error(throwable);
    });
  }
}
