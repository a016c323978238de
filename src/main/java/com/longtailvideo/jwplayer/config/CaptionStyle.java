/*
 * Holds caption appearance settings in nullable fields, filled by a CaptionStyleBuilder (empty or
 * read from view attributes) or copied from another CaptionStyle. A null field means "unset": the
 * getters then return a fixed default, while toJson leaves that key out, so the JSON carries only
 * values that were set. Defaults are never written back, so calling a getter does not change what
 * toJson produces. fontFamily has no getter or setter and is reachable only through toJson and
 * toString.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.TypedArrayUtil;
import com.longtailvideo.jwplayer.resources.ResourceIds.PlayerViewAttrs;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptionStyle implements JsonSerializable {
    /**
     * Boxed types let null mark a value as unset, which is how the getters choose a default and
     * toJson chooses to omit a key.
     */
    private String color;
    private Integer fontSize;
    private String fontFamily;
    private Integer fontOpacity;
    private String backgroundColor;
    private Integer backgroundOpacity;
    private String edgeStyle;
    private String windowColor;
    private Integer windowOpacity;

    /**
     * Private, so new instances come only from CaptionStyleBuilder.build or the copy constructor.
     */
    private CaptionStyle(CaptionStyleBuilder builder) {
        this.color = builder.color;
        this.fontSize = builder.fontSize;
        this.fontFamily = builder.fontFamily;
        this.fontOpacity = builder.fontOpacity;
        this.backgroundColor = builder.backgroundColor;
        this.backgroundOpacity = builder.backgroundOpacity;
        this.edgeStyle = builder.edgeStyle;
        this.windowColor = builder.windowColor;
        this.windowOpacity = builder.windowOpacity;
    }

    /**
     * Field-by-field copy; String and Integer are immutable, so later setter calls on either
     * instance do not affect the other.
     */
    public CaptionStyle(CaptionStyle captionStyle) {
        this.color = captionStyle.color;
        this.fontSize = captionStyle.fontSize;
        this.fontFamily = captionStyle.fontFamily;
        this.fontOpacity = captionStyle.fontOpacity;
        this.backgroundColor = captionStyle.backgroundColor;
        this.backgroundOpacity = captionStyle.backgroundOpacity;
        this.edgeStyle = captionStyle.edgeStyle;
        this.windowColor = captionStyle.windowColor;
        this.windowOpacity = captionStyle.windowOpacity;
    }

    @Override
    public JSONObject toJson() {
        JSONObject captionStyle = new JSONObject();
        // putOpt skips null values, so a style with only fontSize set to 20 serializes as
        // {"fontSize":20}; if a JSONException is thrown, it is printed and the partly filled
        // object is still returned.
        try {
            captionStyle.putOpt("color", this.color);
            captionStyle.putOpt("fontSize", this.fontSize);
            captionStyle.putOpt("fontFamily", this.fontFamily);
            captionStyle.putOpt("fontOpacity", this.fontOpacity);
            captionStyle.putOpt("backgroundColor", this.backgroundColor);
            captionStyle.putOpt("backgroundOpacity", this.backgroundOpacity);
            captionStyle.putOpt("edgeStyle", this.edgeStyle);
            captionStyle.putOpt("windowColor", this.windowColor);
            captionStyle.putOpt("windowOpacity", this.windowOpacity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return captionStyle;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        // An unset color reads as "#ffffff" here, yet toJson still omits the color key.
        return this.color != null ? this.color : "#ffffff";
    }

    public void setFontOpacity(Integer fontOpacity) {
        this.fontOpacity = fontOpacity;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getFontSize() {
        // The null check comes first so that unboxing never meets null; an unset size gives 15.
        return this.fontSize != null ? this.fontSize : 15;
    }

    public void setBackgroundOpacity(Integer backgroundOpacity) {
        this.backgroundOpacity = backgroundOpacity;
    }

    public void setEdgeStyle(String edgeStyle) {
        this.edgeStyle = edgeStyle;
    }

    public int getFontOpacity() {
        return this.fontOpacity != null ? this.fontOpacity : 100;
    }

    public void setWindowOpacity(Integer windowOpacity) {
        this.windowOpacity = windowOpacity;
    }

    public void setWindowColor(String windowColor) {
        this.windowColor = windowColor;
    }

    public String getBackgroundColor() {
        return this.backgroundColor != null ? this.backgroundColor : "#000000";
    }

    public int getBackgroundOpacity() {
        // An unset background opacity reads as 75.
        return this.backgroundOpacity != null ? this.backgroundOpacity : 75;
    }

    public String getEdgeStyle() {
        return this.edgeStyle != null ? this.edgeStyle : "none";
    }

    public String getWindowColor() {
        return this.windowColor != null ? this.windowColor : "#000000";
    }

    public int getWindowOpacity() {
        // An unset window opacity reads as 0.
        return this.windowOpacity != null ? this.windowOpacity : 0;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Mirrors CaptionStyle's fields; with no setters, the no-argument builder produces a style
     * whose getters all return defaults and whose JSON is empty.
     */
    public static class CaptionStyleBuilder {
        private String color;
        private Integer fontSize;
        private String fontFamily;
        private Integer fontOpacity;
        private String backgroundColor;
        private Integer backgroundOpacity;
        private String edgeStyle;
        private String windowColor;
        private Integer windowOpacity;

        public CaptionStyleBuilder() {
        }

        /**
         * Reads each field from the attribute array by its PlayerViewAttrs index; getString yields
         * null for an attribute that was not given, leaving that field unset.
         */
        public CaptionStyleBuilder(TypedArray attrs) {
            this.color = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_captions_color);
            this.fontSize = TypedArrayUtil.getInteger(attrs, PlayerViewAttrs.JWPlayerView_jw_captions_fontSize);
            this.fontFamily = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_captions_fontFamily);
            this.fontOpacity = TypedArrayUtil.getInteger(attrs, PlayerViewAttrs.JWPlayerView_jw_captions_fontOpacity);
            this.backgroundColor = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_captions_backgroundColor);
            this.backgroundOpacity = TypedArrayUtil.getInteger(attrs, PlayerViewAttrs.JWPlayerView_jw_captions_backgroundOpacity);
            this.edgeStyle = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_captions_edgeStyle);
            this.windowColor = attrs.getString(PlayerViewAttrs.JWPlayerView_jw_captions_windowColor);
            this.windowOpacity = TypedArrayUtil.getInteger(attrs, PlayerViewAttrs.JWPlayerView_jw_captions_windowOpacity);
        }

        public CaptionStyle build() {
            // The constructor copies each builder field into the new style.
            return new CaptionStyle(this);
        }
    }
}
