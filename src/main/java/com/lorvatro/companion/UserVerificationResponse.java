package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

/** The Lorvatro user that a Firebase token was verified for (v4/user/create, v4/user/{id}/update). */
public class UserVerificationResponse {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getUserId() {
        return userId;
    }
}
