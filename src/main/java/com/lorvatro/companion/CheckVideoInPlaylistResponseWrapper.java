/*
 * Gson model of a response whose data object carries a has_video flag.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class CheckVideoInPlaylistResponseWrapper {

    @SerializedName("data")
    private Response response;

    /**
     * Null when the body has no data object.
     */
    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("has_video")
        private boolean hasVideo;

        /**
         * False when the has_video key is absent, since that is the boolean default.
         */
        public boolean isHasVideo() {
            return hasVideo;
        }
    }
}
