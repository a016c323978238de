/*
 * Gson model of a Firebase profile update reply: user id, e-mail, display name and ID token. Each
 * is null when the reply omits that key.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class FirebaseProfileUpdateResponse {

    @SerializedName("localId")
    private String localId;
    @SerializedName("email")
    private String email;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("idToken")
    private String idToken;

    public String getDisplayName() {
        return displayName;
    }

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
