/*
 * Gson-mapped Lorvatro user, taken from the JSON "data" object.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class LorvatroUserResponse {

    @SerializedName("data")
    private UserLoginInfo user;

    public UserLoginInfo getUser() {
        return user;
    }
}
