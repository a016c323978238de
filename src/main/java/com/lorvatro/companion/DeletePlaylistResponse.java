/*
 * Gson-mapped answer to a playlist deletion: whether it succeeded, from the JSON "success" flag,
 * and the server's message.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class DeletePlaylistResponse {

    @SerializedName("success")
    private boolean successful;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
