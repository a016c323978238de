/*
 * Gson model of a Firebase Auth sign-in or sign-up reply: the ID token, the account e-mail, and
 * localId, the Firebase user id.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class FirebaseAuthResponse {

    @SerializedName("idToken")
    private String idToken;
    @SerializedName("email")
    private String email;
    @SerializedName("localId")
    private String localId;

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getLocalId() {
        return localId;
    }
}
