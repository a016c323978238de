/*
 * Retrofit endpoints for account actions, each a POST of a JSON-mapped request body to an absolute
 * URL that the caller passes, since @Url replaces the base URL. The endpoint addresses are
 * therefore fixed by the callers, not here. Replies are mapped into typed results, except for
 * account deletion.
 */
package com.lorvatro.companion.network.service;

import com.lorvatro.companion.FirebaseAuthResponse;
import com.lorvatro.companion.FirebaseEmailPasswordAuthRequest;
import com.lorvatro.companion.FirebaseGetUserResponse;
import com.lorvatro.companion.FirebasePasswordResetRequest;
import com.lorvatro.companion.FirebasePasswordResetResponse;
import com.lorvatro.companion.FirebaseProfileUpdateResponse;
import com.lorvatro.companion.FirebaseUpdateProfileRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import okhttp3.ResponseBody;

public interface FirebaseAuthService {
  @POST
  Observable<FirebaseAuthResponse> loginWithEmailPassword(@Url String url, @Body FirebaseEmailPasswordAuthRequest emailPasswordAuthRequest);

  @POST
  Observable<FirebaseAuthResponse> registerWithEmailPassword(@Url String url, @Body FirebaseEmailPasswordAuthRequest emailPasswordAuthRequest);

  @POST
  Observable<FirebaseProfileUpdateResponse> updateUserDisplayName(@Url String url, @Body FirebaseUpdateProfileRequest request);

  /**
   * Fetching user data reuses the profile-update request type as its body.
   */
  @POST
  Observable<FirebaseGetUserResponse> getUserData(@Url String url, @Body FirebaseUpdateProfileRequest request);

  @POST
  Observable<FirebasePasswordResetResponse> sendPasswordReset(@Url String url, @Body FirebasePasswordResetRequest request);

  @POST
  Observable<FirebaseProfileUpdateResponse> changeEmail(@Url String url, @Body FirebaseUpdateProfileRequest request);

  /**
   * Returns the raw ResponseBody, so the caller reads or discards the payload itself and must
   * close it.
   */
  @POST
  Observable<ResponseBody> deleteAccount(@Url String url, @Body FirebaseUpdateProfileRequest request);
}
