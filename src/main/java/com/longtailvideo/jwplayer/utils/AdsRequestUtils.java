package com.longtailvideo.jwplayer.utils;

import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.Map;

public final class AdsRequestUtils {

    private AdsRequestUtils() {
    }

    /**
     * Adds the parameters (may be null) to the query of the request's ad tag.
     */
    public static void applyParameters(AdsRequest request, Map<String, String> parameters) {
        String query = MapUtils.serialize(parameters);
        if (!query.isEmpty()) {
            String tag = request.getAdTagUrl();
            request.setAdTagUrl(tag + (tag.contains("?") ? "&" : "?") + query);
        }
    }
}
