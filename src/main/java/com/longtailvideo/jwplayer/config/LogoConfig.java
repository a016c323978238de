/*
 * Holds logo settings in nullable fields, filled by a LogoConfigBuilder (empty or read from view
 * attributes) or copied from another LogoConfig. toJson writes only the fields that are non-null,
 * so unset options are left out of the JSON. Unlike CaptionStyle, the getters return the raw
 * values, null included, with no defaults. Only file and link can be changed after construction;
 * hide, margin and position come solely from the builder or the copy.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.TypedArrayUtil;
import com.longtailvideo.jwplayer.resources.ResourceIds.PlayerViewAttrs;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoConfig implements JsonSerializable {
    private String file;
    private Boolean hide;
    private String link;
    private Integer margin;
    private String position;

    /**
     * Public, so callers may pass a builder directly instead of calling build.
     */
    public LogoConfig(LogoConfigBuilder builder) {
        this.file = builder.file;
        this.hide = builder.hide;
        this.link = builder.link;
        this.margin = builder.margin;
        this.position = builder.position;
    }

    /**
     * Field-by-field copy of immutable values, so setters on one instance do not affect the other.
     */
    public LogoConfig(LogoConfig logoConfig) {
        this.file = logoConfig.file;
        this.hide = logoConfig.hide;
        this.link = logoConfig.link;
        this.margin = logoConfig.margin;
        this.position = logoConfig.position;
    }

    @Override
    public JSONObject toJson() {
        JSONObject logoConfig = new JSONObject();
        // putOpt skips nulls, so a config with only file set yields a one-key object; hide, when
        // set, is written as a JSON boolean.
        try {
            logoConfig.putOpt("file", this.file);
            logoConfig.putOpt("hide", this.hide);
            logoConfig.putOpt("link", this.link);
            logoConfig.putOpt("margin", this.margin);
            logoConfig.putOpt("position", this.position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return logoConfig;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile() {
        // Returns null when no file was set.
        return this.file;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return this.link;
    }

    public static class LogoConfigBuilder {
        private String file;
        private Boolean hide;
        private String link;
        private Integer margin;
        private String position;

        public LogoConfigBuilder() {

        }

        /**
         * Reads attributes at indices 16 to 20 of the view's attribute array; string attributes
         * that were not given stay null.
         */
        public LogoConfigBuilder(TypedArray attrs) {
            this.file = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_logo_file);
            this.hide = TypedArrayUtil.getBoolean(attrs, PlayerViewAttrs.JWPlayerView_jw_logo_hide);
            this.link = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_logo_link);
            this.margin = TypedArrayUtil.getInteger(attrs, PlayerViewAttrs.JWPlayerView_jw_logo_margin);
            this.position = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_logo_position);
        }

        public LogoConfig build() {
            return new LogoConfig(this);
        }
    }
}
