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

import e.e_2;

public interface FirebaseAuthService {
  @POST
  e_2<FirebaseAuthResponse> loginWithEmailPassword(@Url String url, @Body FirebaseEmailPasswordAuthRequest emailPasswordAuthRequest);

  @POST
  e_2<FirebaseAuthResponse> registerWithEmailPassword(@Url String url, @Body FirebaseEmailPasswordAuthRequest emailPasswordAuthRequest);

  @POST
  e_2<FirebaseProfileUpdateResponse> updateUserDisplayName(@Url String url, @Body FirebaseUpdateProfileRequest request);

  @POST
  e_2<FirebaseGetUserResponse> getUserData(@Url String url, @Body FirebaseUpdateProfileRequest request);

  @POST
  e_2<FirebasePasswordResetResponse> sendPasswordReset(@Url String url, @Body FirebasePasswordResetRequest request);

  @POST
  e_2<FirebaseProfileUpdateResponse> changeEmail(@Url String url, @Body FirebaseUpdateProfileRequest request);
}
