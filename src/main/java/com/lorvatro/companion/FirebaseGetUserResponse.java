/*
 * Gson model of a Firebase account lookup reply. Its users list holds entries with localId, e-mail
 * and display name. The list is null if the reply has no users key, so check it before reading an
 * entry.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirebaseGetUserResponse {

    @SerializedName("users")
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    /**
     * Each field is null when the reply omits it, for example a display name that was never set.
     */
    public static class User {
        @SerializedName("localId")
        private String localId;
        @SerializedName("email")
        private String email;
        @SerializedName("displayName")
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public String getEmail() {
            return email;
        }

        public String getLocalId() {
            return localId;
        }
    }
}
