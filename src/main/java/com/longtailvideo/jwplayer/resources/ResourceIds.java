/*
 * Groups integer resource identifiers into two nested classes: ErrorStrings holds string resource
 * ids passed to Context.getString, and PlayerViewAttrs holds positions within the JWPlayerView
 * attribute id array together with that array. The position constants are the indices the config
 * builders use to read values out of a TypedArray, so each constant must match the position of its
 * attribute in the array.
 */
package com.longtailvideo.jwplayer.resources;

/**
 * Resource ids used by the player.
 */
public final class ResourceIds {

    /**
     * String resource ids for the player's error and license messages.
     */
    public final static class ErrorStrings {
        public static final int invalid_key_edition = 2131755157;
        /**
         * The six jw_error_* ids are read by LocalizedErrors, each mapped to the ErrorType of
         * matching name; a resource that resolves to an empty string drops that entry from its
         * JSON.
         */
        public static final int jw_error_bad_connection = 2131755158;
        public static final int jw_error_cant_load_player = 2131755159;
        public static final int jw_error_cant_play_video = 2131755160;
        public static final int jw_error_live_stream_down = 2131755161;
        public static final int jw_error_protected_content = 2131755162;
        public static final int jw_error_technical_error = 2131755163;

        /**
         * License messages, kept apart from the six error ids that LocalizedErrors reads.
         */
        public static final int license_contains_expiration = 2131755303;
        public static final int license_edition_not_valid_for_player = 2131755304;
        public static final int license_error = 2131755305;
        public static final int license_has_expired = 2131755306;
    }

    /**
     * Indices into the JWPlayerView styleable attribute array.
     */
    public final static class PlayerViewAttrs {
        /**
         * Indices run from 0 in alphabetical order of attribute name, so inserting a new attribute
         * shifts every later index and the array below must stay in step.
         */
        public static final int JWPlayerView_jw_allow_cross_protocol_redirects = 0;
        public static final int JWPlayerView_jw_autostart = 1;
        /**
         * Indices 2 to 10 are the caption attributes read by CaptionStyleBuilder; being
         * alphabetical, they do not follow the field order of CaptionStyle.
         */
        public static final int JWPlayerView_jw_captions_backgroundColor = 2;
        public static final int JWPlayerView_jw_captions_backgroundOpacity = 3;
        public static final int JWPlayerView_jw_captions_color = 4;
        public static final int JWPlayerView_jw_captions_edgeStyle = 5;
        public static final int JWPlayerView_jw_captions_fontFamily = 6;
        public static final int JWPlayerView_jw_captions_fontOpacity = 7;
        public static final int JWPlayerView_jw_captions_fontSize = 8;
        public static final int JWPlayerView_jw_captions_windowColor = 9;
        public static final int JWPlayerView_jw_captions_windowOpacity = 10;
        public static final int JWPlayerView_jw_controls = 11;
        public static final int JWPlayerView_jw_display_description = 12;
        public static final int JWPlayerView_jw_display_title = 13;
        public static final int JWPlayerView_jw_file = 14;
        public static final int JWPlayerView_jw_image = 15;
        /**
         * Indices 16 to 20 are the logo attributes read by LogoConfigBuilder.
         */
        public static final int JWPlayerView_jw_logo_file = 16;
        public static final int JWPlayerView_jw_logo_hide = 17;
        public static final int JWPlayerView_jw_logo_link = 18;
        public static final int JWPlayerView_jw_logo_margin = 19;
        public static final int JWPlayerView_jw_logo_position = 20;
        public static final int JWPlayerView_jw_mute = 21;
        public static final int JWPlayerView_jw_nextUpDisplay = 22;
        public static final int JWPlayerView_jw_nextUpOffset = 23;
        public static final int JWPlayerView_jw_preload = 24;
        public static final int JWPlayerView_jw_related_autoplayMessage = 25;
        public static final int JWPlayerView_jw_related_autoplayTimer = 26;
        public static final int JWPlayerView_jw_related_displayMode = 27;
        public static final int JWPlayerView_jw_related_file = 28;
        public static final int JWPlayerView_jw_related_onClick = 29;
        public static final int JWPlayerView_jw_related_onComplete = 30;
        public static final int JWPlayerView_jw_repeat = 31;
        public static final int JWPlayerView_jw_sharing_code = 32;
        public static final int JWPlayerView_jw_sharing_heading = 33;
        public static final int JWPlayerView_jw_sharing_link = 34;
        public static final int JWPlayerView_jw_skin_controlbar_background = 35;
        public static final int JWPlayerView_jw_skin_controlbar_icons = 36;
        public static final int JWPlayerView_jw_skin_controlbar_iconsActive = 37;
        public static final int JWPlayerView_jw_skin_controlbar_text = 38;
        public static final int JWPlayerView_jw_skin_menus_background = 39;
        public static final int JWPlayerView_jw_skin_menus_text = 40;
        public static final int JWPlayerView_jw_skin_menus_textActive = 41;
        public static final int JWPlayerView_jw_skin_name = 42;
        public static final int JWPlayerView_jw_skin_timeslider_progress = 43;
        public static final int JWPlayerView_jw_skin_timeslider_rail = 44;
        public static final int JWPlayerView_jw_skin_tooltips_background = 45;
        public static final int JWPlayerView_jw_skin_tooltips_text = 46;
        public static final int JWPlayerView_jw_skin_url = 47;
        /**
         * The highest index, 48, is one less than the array's 49 entries, so every constant lands
         * inside the array.
         */
        public static final int JWPlayerView_jw_stretching = 48;
        /**
         * One resource id per index constant, in the same order, so the entry at position 4 is the
         * one read for captions color.
         */
        public static final int[] JWPlayerView = new int[]{2130968929, 2130968930, 2130968931, 2130968932, 2130968933,
                2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941,
                2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
                2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
                2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
                2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
                2130968974, 2130968975, 2130968976, 2130968977};
    }


}
