package com.longtailvideo.jwplayer.utils;

import android.net.Uri;

import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    /**
     * @return the map as URL query parameters ("a=1&b=2", encoded), or "" for a null or empty map
     */
    public static String serialize(Map<String, String> map) {
        Uri.Builder query = new Uri.Builder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                query.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String serialized = query.build().getEncodedQuery();
        return serialized != null ? serialized : "";
    }
}
