/*
 * Holds skin settings: a name and url, plus style strings grouped into control bar, time slider,
 * menu and tooltip groups. toJson keeps name and url at the top level and nests each group under
 * its own key only when at least one of its values is set, so an unset group leaves no trace.
 * Values come from view XML attributes or from setName and setUrl on the Builder, and the copy
 * constructor copies every field.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.ResourceIds;
import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Skin configuration
 *
 */
public class SkinConfig implements JsonSerializable {
    /**
     * All fields are nullable strings; null keeps a value out of the JSON.
     */
    private String name;
    private String url;
    private String controlbarText;
    private String controlbarIcons;
    private String controlbarIconsActive;
    private String controlbarBackground;
    private String timesliderProgress;
    private String timesliderRail;
    private String menusText;
    private String menusTextActive;
    private String menusBackground;
    private String tooltipsText;
    private String tooltipsBackground;

    private SkinConfig(Builder builder) {
        this.name = builder.name;
        this.url = builder.url;
        this.controlbarText = builder.controlbarText;
        this.controlbarIcons = builder.controlbarIcons;
        this.controlbarIconsActive = builder.controlbarIconsActive;
        this.controlbarBackground = builder.controlbarBackground;
        this.timesliderProgress = builder.timesliderProgress;
        this.timesliderRail = builder.timesliderRail;
        this.menusText = builder.menusText;
        this.menusTextActive = builder.menusTextActive;
        this.menusBackground = builder.menusBackground;
        this.tooltipsText = builder.tooltipsText;
        this.tooltipsBackground = builder.tooltipsBackground;
    }

    /**
     * Every field is an immutable String, so this field-by-field copy is independent of the
     * source.
     */
    public SkinConfig(SkinConfig config) {
        this.name = config.name;
        this.url = config.url;
        this.controlbarText = config.controlbarText;
        this.controlbarIcons = config.controlbarIcons;
        this.controlbarIconsActive = config.controlbarIconsActive;
        this.controlbarBackground = config.controlbarBackground;
        this.timesliderProgress = config.timesliderProgress;
        this.timesliderRail = config.timesliderRail;
        this.menusText = config.menusText;
        this.menusTextActive = config.menusTextActive;
        this.menusBackground = config.menusBackground;
        this.tooltipsText = config.tooltipsText;
        this.tooltipsBackground = config.tooltipsBackground;
    }

    public static class Builder {
        private String name;
        private String url;
        private String controlbarText;
        private String controlbarIcons;
        private String controlbarIconsActive;
        private String controlbarBackground;
        private String timesliderProgress;
        private String timesliderRail;
        private String menusText;
        private String menusTextActive;
        private String menusBackground;
        private String tooltipsText;
        private String tooltipsBackground;


        public Builder() {
        }

        /**
         * Reads all thirteen values. An absent attribute gives null, so it does not count toward
         * its group in toJson.
         */
        public Builder(TypedArray attrs) {
            name = attrs.getString(ResourceIds.PlayerViewAttrs.JWPlayerView_jw_skin_name);
            url = attrs.getString(ResourceIds.PlayerViewAttrs.JWPlayerView_jw_skin_url);
            controlbarText = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_controlbar_text);
            controlbarIcons = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_controlbar_icons);
            controlbarIconsActive = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_controlbar_iconsActive);
            controlbarBackground = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_controlbar_background);
            timesliderProgress = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_timeslider_progress);
            timesliderRail = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_timeslider_rail);
            menusText = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_menus_text);
            menusTextActive = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_menus_textActive);
            menusBackground = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_menus_background);
            tooltipsText = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_tooltips_text);
            tooltipsBackground = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_skin_tooltips_background);
        }

        /**
         * Overrides whatever the attribute constructor read, and returns the builder for chaining.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Can be called at any point in the chain; setters called after build affect only later
         * builds.
         */
        public SkinConfig build() {
            return new SkinConfig(this);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * With no value set the result is an empty object, which PlayerConfig leaves out of the player
     * JSON.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        // The group flags are worked out first, so that a nested object is created only when it
        // will hold at least one key.
        boolean hasControlbar = this.controlbarText != null || this.controlbarIcons != null
                || this.controlbarIconsActive != null || controlbarBackground != null;
        boolean hasTimeslider = this.timesliderProgress != null || this.timesliderRail != null;
        boolean hasMenus = this.menusText != null || this.menusTextActive != null
                || this.menusBackground != null;
        boolean hasTooltips = this.tooltipsText != null || this.tooltipsBackground != null;

        try {
            // name and url stay at the top level and are omitted when null.
            json.putOpt("name", this.name);
            json.putOpt("url", this.url);

            // Inside a group, putOpt still skips null members. For example, with only
            // controlbarIcons set, controlbar holds just an icons key.
            if(hasControlbar) {
                JSONObject controlbarJson = new JSONObject();
                controlbarJson.putOpt("text", this.controlbarText);
                controlbarJson.putOpt("icons", this.controlbarIcons);
                controlbarJson.putOpt("iconsActive", this.controlbarIconsActive);
                controlbarJson.putOpt("background", this.controlbarBackground);
                json.put("controlbar", controlbarJson);
            }
            // For example, timesliderRail set and timesliderProgress null produce timeslider with
            // a rail key and no progress key.
            if(hasTimeslider) {
                JSONObject timesliderJson = new JSONObject();
                timesliderJson.putOpt("progress", this.timesliderProgress);
                timesliderJson.putOpt("rail", this.timesliderRail);
                json.put("timeslider", timesliderJson);
            }
            if(hasMenus) {
                JSONObject menusJson = new JSONObject();
                menusJson.putOpt("text", this.menusText);
                menusJson.putOpt("textActive", this.menusTextActive);
                menusJson.putOpt("background", this.menusBackground);
                json.put("menus", menusJson);
            }
            if(hasTooltips) {
                JSONObject tooltipsJson = new JSONObject();
                tooltipsJson.putOpt("text", this.tooltipsText);
                tooltipsJson.putOpt("background", this.tooltipsBackground);
                json.put("tooltips", tooltipsJson);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            // Unlike the other sections, a failure here returns null instead of a partial object.
            return null;
        }

        return json;
    }

    public String getUrl() {
        return url;
    }
}
