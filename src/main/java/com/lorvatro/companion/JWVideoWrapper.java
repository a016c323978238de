/*
 * Gson model of a response carrying a single Video under data.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class JWVideoWrapper {

    @SerializedName("data")
    private Video video;

    public Video getVideo() {
        return video;
    }
}
