/*
 * Holds the settings of the related-media section and writes them as a JSON object with one key
 * per setting that is not null. PlayerConfig nests that object under "related" only when it is not
 * empty. Values come only from view XML attributes through the Builder, since the builder has no
 * setters.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.ResourceIds;
import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.TypedArrayUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Related media plugin configuration
 *
 */
public final class RelatedConfig implements JsonSerializable {

    private String file;
    private String displayMode;
    private String onComplete;
    private String onClick;
    private Integer autoplayTimer;
    private String autoplayMessage;

    private RelatedConfig(Builder builder) {
        file = builder.file;
        displayMode = builder.displayMode;
        onComplete = builder.onComplete;
        onClick = builder.onClick;
        autoplayTimer = builder.autoplayTimer;
        autoplayMessage = builder.autoplayMessage;
    }

    /**
     * All six values are strings or a boxed Integer, which are immutable, so copying the
     * references gives an independent copy.
     */
    public RelatedConfig(RelatedConfig config) {
        this.file = config.file;
        this.displayMode = config.displayMode;
        this.onComplete = config.onComplete;
        this.onClick = config.onClick;
        this.autoplayTimer = config.autoplayTimer;
        this.autoplayMessage = config.autoplayMessage;
    }

    public static class Builder {
        private String file;
        private String displayMode;
        private String onComplete;
        private String onClick;
        private Integer autoplayTimer;
        private String autoplayMessage;


        public Builder() {
        }

        /**
         * getString returns null for an absent attribute, which leaves that field unset.
         * autoplayTimer is a boxed Integer, so null can mean it was not given.
         */
        public Builder(TypedArray attrs) {

            file = attrs.getString(ResourceIds.PlayerViewAttrs.JWPlayerView_jw_related_file);
            displayMode = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_related_displayMode);
            onComplete = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_related_onComplete);
            onClick = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_related_onClick);
            autoplayTimer = TypedArrayUtil.getInteger(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_related_autoplayTimer);
            autoplayMessage = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_related_autoplayMessage);
        }

        public RelatedConfig build() {
            return new RelatedConfig(this);
        }

    }

    /**
     * The keys are lowercase except displayMode, which keeps its camel case. With nothing set the
     * result is an empty object, and a JSONException is logged while the partly filled object is
     * returned.
     */
    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.putOpt("file", this.file);
            json.putOpt("displayMode", this.displayMode);
            json.putOpt("oncomplete", this.onComplete);
            json.putOpt("onclick", this.onClick);
            json.putOpt("autoplaytimer", this.autoplayTimer);
            json.putOpt("autoplaymessage", this.autoplayMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public final String toString() {
        // Prints the same JSON as toJson.
        return this.toJson().toString();
    }

}
