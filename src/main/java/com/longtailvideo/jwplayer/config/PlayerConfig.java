/*
 * Holds the settings for one player and turns them into the JSON configuration object the player
 * reads. Values enter through the Builder, either set one at a time or read from view XML
 * attributes, and build copies them into an instance; a few fields can still be changed afterwards
 * through setters. toJson writes fixed platform keys, then every setting that is not null, nested
 * section objects only when they have content, and a default VAST advertising block when none was
 * given. toJsonString adds the localized error messages and the analytics settings on top.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.media.ads.AdIdentity;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.ads.VastAdvertising;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
import com.longtailvideo.jwplayer.resources.ResourceIds;
import com.longtailvideo.jwplayer.utils.AdJsonReader;
import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.TypedArrayUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JW Player configuration object
 *
 */
public final class PlayerConfig implements JsonSerializable {
    /**
     * Flags and numbers use boxed types so that null means unset: toJson then leaves the key out,
     * and the is-getters below supply their own defaults instead.
     */
    private String file;
    private String image;
    private Boolean mute;
    private Boolean autostart;
    private Integer nextUpOffset;
    private Boolean repeat;
    private Boolean controls;
    private Boolean displayTitle;
    private Boolean displayDescription;
    private String stretching;
    private Boolean nextUpDisplay;
    private Boolean preload;
    private List<PlaylistItem2> playlist;
    private CaptionStyle captions;
    private LogoConfig logo;
    private SkinConfig skin;
    private Advertising advertising;
    private RelatedConfig related;
    private SharingConfig sharing;
    private PlaylistData playbackRateControls;
    private Boolean allowCrossProtocolRedirects;
    /**
     * A primitive, so it defaults to false and is always written to the JSON, unlike the nullable
     * flags.
     */
    private boolean useTextureView;

    /**
     * Copies each builder field by reference, so the list given to setPlaylist and the section
     * objects are shared with the builder.
     */
    private PlayerConfig(Builder builder) {
        file = builder.file;
        image = builder.image;
        mute = builder.mute;
        autostart = builder.autostart;
        nextUpOffset = builder.nextUpOffset;
        repeat = builder.repeat;
        controls = builder.controls;
        displayTitle = builder.displayTitle;
        displayDescription = builder.displayDescription;
        stretching = builder.stretching;
        nextUpDisplay = builder.nextUpDisplay;
        preload = builder.preload;
        playlist = builder.playlist;
        captions = builder.captions;
        logo = builder.logo;
        skin = builder.skin;
        related = builder.related;
        sharing = builder.sharing;
        advertising = builder.advertising;
        playbackRateControls = builder.playbackRateControls;
        allowCrossProtocolRedirects = builder.allowCrossProtocolRedirects;
        useTextureView = builder.useTextureView;
    }

    /**
     * Strings and boxed values are immutable, so sharing them is enough. Each nested section that
     * is not null goes through its own copy constructor, and advertising through its copy method;
     * a null section stays null.
     */
    public PlayerConfig(PlayerConfig config) {
        this.file = config.file;
        this.image = config.image;
        this.mute = config.mute;
        this.autostart = config.autostart;
        this.nextUpOffset = config.nextUpOffset;
        this.repeat = config.repeat;
        this.controls = config.controls;
        this.displayTitle = config.displayTitle;
        this.displayDescription = config.displayDescription;
        this.stretching = config.stretching;
        this.nextUpDisplay = config.nextUpDisplay;
        this.preload = config.preload;
        this.playlist = PlaylistItem2.copyList(config.playlist);
        this.captions = config.captions != null ? new CaptionStyle(config.captions) : null;
        this.logo = config.logo != null ? new LogoConfig(config.logo) : null;
        this.skin = config.skin != null ? new SkinConfig(config.skin) : null;
        this.related = config.related != null ? new RelatedConfig(config.related) : null;
        this.sharing = config.sharing != null ? new SharingConfig(config.sharing) : null;
        this.advertising = config.advertising != null ? config.advertising.copy() : null;
        // playbackRateControls is the one object field assigned directly, so the original and the
        // copy refer to the same instance.
        this.playbackRateControls = config.playbackRateControls;
        this.allowCrossProtocolRedirects = config.allowCrossProtocolRedirects;
        this.useTextureView = config.useTextureView;
    }

    /**
     * Builder for a player configuration object
     */
    public static class Builder {
        private String file;
        private String image;
        private Boolean mute;
        private Boolean autostart;
        private Integer nextUpOffset;
        private Boolean repeat;
        private Boolean controls;
        private Boolean displayTitle;
        private Boolean displayDescription;
        private String stretching;
        private Boolean nextUpDisplay;
        private Boolean preload;
        private List<PlaylistItem2> playlist;
        private CaptionStyle captions;
        private LogoConfig logo;
        private SkinConfig skin;
        private Advertising advertising;
        private RelatedConfig related;
        private SharingConfig sharing;
        private PlaylistData playbackRateControls;
        private Boolean allowCrossProtocolRedirects;
        private boolean useTextureView;

        /**
         * Every field starts null, and useTextureView starts false.
         */
        public Builder() {
        }

        /**
         * Reads settings from a view's styled XML attributes, and getString returns null for an
         * absent attribute, so those values stay unset. Playlist, advertising and playback rate
         * controls have no attribute here and remain null.
         */
        public Builder(TypedArray attrs) {
            file = attrs.getString(ResourceIds.PlayerViewAttrs.JWPlayerView_jw_file);
            image = attrs.getString(ResourceIds.PlayerViewAttrs.JWPlayerView_jw_image);
            mute = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs.JWPlayerView_jw_mute);
            autostart = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_autostart);
            nextUpOffset = TypedArrayUtil.getInteger(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_nextUpOffset);
            repeat = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs.JWPlayerView_jw_repeat);
            controls = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_controls);
            displayTitle = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_display_title);
            displayDescription = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_display_description);
            stretching = attrs.getString(ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_stretching);
            nextUpDisplay = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_nextUpDisplay);
            preload = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_preload);
            allowCrossProtocolRedirects = TypedArrayUtil.getBoolean(attrs, ResourceIds.PlayerViewAttrs
                    .JWPlayerView_jw_allow_cross_protocol_redirects);
            // The section configs are always built from the same attributes, so they are non-null
            // even when none of their attributes were given; toJson drops any that serialize to an
            // empty object.
            captions = new CaptionStyle.CaptionStyleBuilder(attrs).build();
            logo = new LogoConfig.LogoConfigBuilder(attrs).build();
            skin = new SkinConfig.Builder(attrs).build();
            related = new RelatedConfig.Builder(attrs).build();
            sharing = new SharingConfig.Builder(attrs).build();
        }

        /**
         * Sets the skin configuration of the JW Player
         *
         * @param skin the given skin configuration
         * @return the builder object
         */
        public Builder setSkin(SkinConfig skin) {
            this.skin = skin;
            return this;
        }

        /**
         * Returns the builder so calls can be chained; a null argument clears a value set earlier.
         */
        public Builder setRepeat(Boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        /**
         * The list is kept by reference; it is not copied.
         */
        public Builder setPlaylist(List<PlaylistItem2> playlist) {
            this.playlist = playlist;
            return this;
        }

        /**
         * Leaving advertising unset makes toJson write a default VAST block rather than omit the
         * key.
         */
        public Builder setAdvertising(Advertising advertising) {
            this.advertising = advertising;
            return this;
        }

        /**
         * Builds and returns a JW Player configuration object
         *
         * @return the JW Player configuration object
         */
        public PlayerConfig build() {
            // Each call creates a new PlayerConfig from the builder's current values, so one
            // builder can produce several configs.
            return new PlayerConfig(this);
        }
    }

    /**
     * Serializes the Player config JSON object to a string
     *
     * @param analyticsConfig the analytics configuration added under "analytics"
     * @param localizedErrors the localized messages added under "intl"
     * @return {String} the string representation of the player config
     */
    public final String toJsonString(AnalyticsConfig analyticsConfig, LocalizedErrors
            localizedErrors) {
        // Starts from the same object toJson returns, then adds the two extra sections.
        JSONObject json = toJson();

        try {
            json.put("intl", localizedErrors.toJson());
            json.put("analytics", analyticsConfig.toJson());
        } catch (JSONException e) {
            // A failed put is only logged, and the string is still returned; intl is put first, so
            // it is present when only the analytics put fails.
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Returns the JSON object corresponding of this player configuration object
     *
     * @return a player config JSON object
     */
    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // These keys are written on every call, whatever the settings.
            json.put("mobileSdk", true);
            json.put("backgroundLoading", false);
            json.put("base", ".");
            json.put("sdkplatform", "1");
            json.put("height", "100%");
            json.put("width", "100%");
            json.put("cookies", false);

            // putOpt skips the key when the value is null, so an unset setting is absent from the
            // JSON rather than written as null.
            json.putOpt("file", file);
            json.putOpt("image", image);
            json.putOpt("mute", mute);
            json.putOpt("autostart", autostart);
            json.putOpt("nextupoffset", nextUpOffset);
            json.putOpt("repeat", repeat);
            json.putOpt("controls", controls);
            json.putOpt("displaytitle", displayTitle);
            json.putOpt("displaydescription", displayDescription);
            json.putOpt("stretching", stretching);
            json.putOpt("nextUpDisplay", nextUpDisplay);
            // preload is on by default: null or true give "auto", and only an explicit false gives
            // "none". For example, preload unset gives auto, and preload false gives none.
            String preloadVal = "none";
            if (this.preload == null || this.preload) {
                preloadVal = "auto";
            }
            json.put("preload", preloadVal);
            // If the converter returns null, putOpt leaves the playlist key out.
            json.putOpt("playlist", AdJsonReader.toJsonArray(playlist));
            json.put("useTextureView", useTextureView);
            // The two rate keys are written together, and only when rate controls were set.
            if (playbackRateControls != null) {
                json.putOpt("playbackRateControls", playbackRateControls.isLoaded());
                json.putOpt("playbackRates", playbackRateControls.getItems());
            }
            // Each section is written only when it is set and its JSON has at least one key, so a
            // section built from attributes with nothing set adds nothing.
            if (captions != null) {
                JSONObject captionObject = captions.toJson();
                if (captionObject.length() > 0) {
                    json.putOpt("captions", captionObject);
                }
            }
            if (logo != null) {
                JSONObject logoObject = logo.toJson();
                if (logoObject.length() > 0) {
                    json.putOpt("logo", logoObject);
                }
            }
            if (skin != null) {
                JSONObject skinObject = skin.toJson();
                if (skinObject.length() > 0) {
                    json.putOpt("skin", skinObject);
                }
            }
            if (related != null) {
                JSONObject relatedObject = related.toJson();
                if (relatedObject.length() > 0) {
                    json.putOpt("related", relatedObject);
                }
            }
            if (sharing != null) {
                JSONObject sharingObject = sharing.toJson();
                if (sharingObject.length() > 0) {
                    json.putOpt("sharing", sharingObject);
                }
            }

            // The advertising key is always filled: when none was configured, a VastAdvertising
            // built with AdIdentity.VAST and null is serialized in its place.
            json.putOpt("advertising", advertising != null ? advertising.toJson() :
                    new VastAdvertising(AdIdentity.VAST, null).toJson());
            // The JSON key differs from the field name; a null value leaves the key out.
            json.putOpt("allowCrossProtocolRedirectsSupport", allowCrossProtocolRedirects);
        } catch (JSONException e) {
            // Any JSONException stops the filling early; the keys written before it stay, and the
            // partial object is returned.
            e.printStackTrace();
        }

        return json;
    }

    /**
     * The setters change the built config in place, and the next toJson reflects the new value.
     */
    public final void setCaptions(CaptionStyle captions) {
        this.captions = captions;
    }

    public final void setMute(Boolean mute) {
        this.mute = mute;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setPlaylist(List<PlaylistItem2> playlist) {
        this.playlist = playlist;
    }

    public final void setControls(Boolean controls) {
        this.controls = controls;
    }

    public final boolean isUseTextureView() {
        return useTextureView;
    }

    public final String getFile() {
        return file;
    }

    public final String getImage() {
        return image;
    }

    /**
     * Unset mute reads as false here, although toJson writes no mute key in that case.
     */
    public final boolean isMute() {
        return this.mute != null ? mute : false;
    }

    public final boolean isControls() {
        // Controls are shown by default: null reads as true.
        return this.controls != null ? controls : true;
    }

    public final String getStretching() {
        // Unset stretching reads as "uniform", while toJson writes no stretching key then.
        return this.stretching != null ? stretching : "uniform";
    }

    public final List<PlaylistItem2> getPlaylist() {
        return playlist;
    }

    public final CaptionStyle getCaptions() {
        return captions;
    }

    public final LogoConfig getLogo() {
        return logo;
    }

    public final SkinConfig getSkin() {
        return skin;
    }

    public final Advertising getAdvertising() {
        return advertising;
    }

    public final boolean isAllowCrossProtocolRedirects() {
        // null reads as false; toJson omits the key in that case.
        return this.allowCrossProtocolRedirects != null ? allowCrossProtocolRedirects : false;
    }

    /**
     * Returns true when a top-level advertising object is set, or else when at least one playlist
     * item has its own sharing object. The player-level sharing field is not checked, and a null
     * or empty playlist gives false.
     */
    public final boolean hasAdvertisingOrSharingItems() {
        if (this.advertising != null) {
            return true;
        }
        //Check if any playlist items have sharing
        if (this.playlist == null) {
            return false;
        }
        for (PlaylistItem2 playlistItem : this.playlist) {
            if (playlistItem.getSharing() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the images of playlist items and stops at the first one that is not null; the
     * top-level image field is ignored.
     */
    public final boolean hasPlaylistItemImage() {
        if (this.playlist == null) {
            return false;
        }
        for (PlaylistItem2 playlistItem : this.playlist) {
            if (playlistItem.getImage() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Gives the same JSON as toJson, so it includes the fixed keys and the default advertising
        // but not intl or analytics.
        return toJson().toString();
    }
}
