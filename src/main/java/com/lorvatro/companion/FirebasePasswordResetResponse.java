/*
 * Gson model of a password-reset reply, which echoes the e-mail.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class FirebasePasswordResetResponse {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }
}
