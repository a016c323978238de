/*
 * Holds the sharing section's link, code and heading, read from view XML attributes, and writes
 * the values that are not null to a JSON object. PlayerConfig nests that object under "sharing"
 * when it is not empty.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.ResourceIds;
import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sharing plugin configuration
 *
 */
public final class SharingConfig implements JsonSerializable {

    private String link;
    private String code;
    private String heading;
    private List<String> sites;

    private static final List<String> DEFAULT_SITES = new ArrayList<String>() {{
        add("facebook");
        add("twitter");
        add("email");
    }};

    private SharingConfig(Builder builder) {
        link = builder.link;
        code = builder.code;
        heading = builder.heading;
        sites = builder.sites;
    }

    /**
     * Copies field by field; the sites list, unlike the strings, is shared by reference between
     * the original and the copy.
     */
    public SharingConfig(SharingConfig config) {
        this.link = config.link;
        this.code = config.code;
        this.heading = config.heading;
        this.sites = config.sites;
    }

    public static class Builder {
        private String link;
        private String code;
        private String heading;
        private List<String> sites;

        public Builder() {
        }

        /**
         * getString returns null for absent attributes, so a view that declares none of them
         * yields an empty JSON object.
         */
        public Builder(TypedArray attrs) {

            link = attrs.getString(ResourceIds.PlayerViewAttrs.JWPlayerView_jw_sharing_link);
            code = attrs.getString(ResourceIds.PlayerViewAttrs.JWPlayerView_jw_sharing_code);
            heading = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_sharing_heading);
        }

        public SharingConfig build() {
            return new SharingConfig(this);
        }

    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.putOpt("link", this.link);
            json.putOpt("code", this.code);
            json.putOpt("heading", this.heading);
            json.putOpt("sites", this.sites);

        } catch (JSONException e) {
            // The exception is only logged, and the object built so far is returned.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public final String toString() {
        return this.toJson().toString();
    }
}
