/*
 * Request body built around an ID token, with an optional display name, e-mail and password set
 * through setters. returnSecureToken is always true. With Gson's default settings, null fields are
 * left out of the JSON, so only the attributes actually set are sent.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

/** Body of Firebase Auth's accounts:update (display name, e-mail, password), accounts:lookup and accounts:delete. */
public class FirebaseUpdateProfileRequest {

    @SerializedName("idToken")
    private String idToken;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("returnSecureToken")
    private boolean returnSecureToken = true;

    public FirebaseUpdateProfileRequest(String idToken) {
        this.idToken = idToken;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
