/*
 * Request body that Gson serializes with the given e-mail and password. returnSecureToken is fixed
 * at true, which asks Firebase to include an ID token in its reply.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

/** Body of Firebase Auth's accounts:signUp and accounts:signInWithPassword. */
public class FirebaseEmailPasswordAuthRequest {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("returnSecureToken")
    private boolean returnSecureToken = true;

    public FirebaseEmailPasswordAuthRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
