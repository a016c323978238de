package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

/** Body of Firebase Auth's accounts:sendOobCode for a password reset e-mail. */
public class FirebasePasswordResetRequest {

    @SerializedName("requestType")
    private String requestType = "PASSWORD_RESET";
    @SerializedName("email")
    private String email;

    public FirebasePasswordResetRequest(String email) {
        this.email = email;
    }
}
