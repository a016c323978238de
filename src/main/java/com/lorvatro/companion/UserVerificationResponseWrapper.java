/*
 * Unwraps a UserVerificationResponse under "data". There is no setter, so only Gson can fill the
 * field.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class UserVerificationResponseWrapper {

    @SerializedName("data")
    private UserVerificationResponse response;

    public UserVerificationResponse getResponse() {
        return response;
    }
}
