/*
 * String constants for analytics, grouped by prefix: event names, screen display names, screen
 * slugs, user property keys and event parameter keys.
 */
package com.lorvatro.companion.analytics;

public final class Events {

    /**
     * Event names are matched exactly by whatever receives them, so renaming a value splits that
     * event's reporting.
     */
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_LOGIN_ERROR = "login_error";

    /**
     * The value is kept as given; do not alter it to match the style of its neighbours.
     */
    public static final String EVENT_AD_REQUESTED = "a";
    public static final String EVENT_REGISTRATION_ERROR = "registration_error";
    public static final String EVENT_NAVIGATION_LANGUAGE = "navigation_language";
    /**
     * Playtime milestones, each with its own distinct value so every threshold is reported as a
     * separate event.
     */
    public static final String EVENT_PLAYER_PLAYTIME_100P = "player_100_playtime";
    public static final String EVENT_PLAYER_PLAYTIME_10S = "player_10s_playtime";
    public static final String EVENT_PLAYER_PLAYTIME_1S = "player_1s_playtime";
    public static final String EVENT_PLAYER_PLAYTIME_25P = "player_25_playtime";
    public static final String EVENT_PLAYER_PLAYTIME_50P = "player_50_playtime";
    public static final String EVENT_PLAYER_PLAYTIME_5S = "player_5s_playtime";
    public static final String EVENT_PLAYER_PLAYTIME_75P = "player_75_playtime";
    public static final String EVENT_PLAYER_READY = "player_ready";
    public static final String EVENT_PLAYER_START = "player_start";
    public static final String EVENT_PLAYER_AD_IMPRESSION = "player_ad_impression";
    public static final String EVENT_PLAYER_FULL_SCREEN = "player_full_screen";
    public static final String EVENT_PLAYER_MUTE_OFF = "player_mute_off";
    public static final String EVENT_PLAYER_MUTE_ON = "player_mute_on";

    public static final String EVENT_SHARE = "share";

    /**
     * These values contain a space and a percent sign, unlike the snake_case names elsewhere in
     * this class; consumers must match them character for character.
     */
    public static final String EVENT_VIDEO_25_COMPLETE = "25% complete";
    public static final String EVENT_VIDEO_50_COMPLETE = "50% complete";
    public static final String EVENT_VIDEO_75_COMPLETE = "75% complete";
    public static final String EVENT_VIDEO_END = "end";
    public static final String EVENT_VIDEO_START = "start";
    /**
     * Page-level user actions share the page_ prefix.
     */
    public static final String EVENT_FOLLOW = "page_follow";
    public static final String EVENT_UNFOLLOW = "page_unfollow";
    public static final String EVENT_VIEW_ITEM = "view_item";
    public static final String EVENT_PAGE_REACTION = "page_reaction";
    public static final String EVENT_PLAYLIST_CREATE = "page_playlist_create";
    public static final String EVENT_PLAYLIST_DELETE = "page_playlist_delete";
    public static final String EVENT_ADD_TO_PLAYLIST = "page_playlist_add";

    /**
     * Navigation clicks share the navigation_ prefix, so they can be grouped by that prefix.
     */
    public static final String EVENT_NAVIGATION_VIDEO_CLICK = "navigation_video_click";
    public static final String EVENT_NAVIGATION_COLLECTION_ITEM_CLICK = "navigation_collection_item_click";
    public static final String EVENT_NAVIGATION_ARTICLE_CLICK = "navigation_article_click";
    public static final String EVENT_NAVIGATION_OPEN_MENU = "navigation_open_menu";
    public static final String EVENT_NAVIGATION_MENU_ITEM_CLICK = "navigation_menu_item_click";

    /**
     * Display names for screens. NAME_LOGIN_ERROR is lower-case and hyphenated, unlike the others.
     */
    public static final String NAME_LOGIN = "Login";
    public static final String NAME_FORGOT_PASSWORD = "Forgot Password";
    public static final String NAME_REGISTER_1 = "Register Step 1";
    public static final String NAME_REGISTER_2 = "Register Step 2";
    public static final String NAME_REGISTER_SUCCESS = "Registered Successfully";
    public static final String NAME_LOGIN_ERROR = "login-error";

    public static final String NAME_SEARCH = "Search";
    public static final String NAME_MY_PLAYLIST = "My Playlist";
    public static final String NAME_PROFILE = "Profile";
    public static final String NAME_FAVOURITES = "Favourites";
    public static final String NAME_USER_PLAYLIST = "User Playlist";
    public static final String NAME_LANGUAGE = "Language";

    /**
     * Screen slugs. SLUG_LOGIN has the same value as EVENT_LOGIN, and the two registration step
     * slugs do not echo their constant names.
     */
    public static final String SLUG_LOGIN = "login";
    public static final String SLUG_FORGOT_PASSWORD = "forgot_password";
    public static final String SLUG_REGISTER_1 = "register";
    public static final String SLUG_REGISTER_2 = "opt-in";
    public static final String SLUG_MY_PLAYLIST = "my-playlist";
    public static final String SLUG_PROFILE = "profile";
    public static final String SLUG_FAVOURITES = "favourites";
    public static final String SLUG_LANGUAGE = "language";
    public static final String SLUG_REGISTER_SUCCESS = "success";

    /**
     * User property keys, set on the user rather than on single events.
     */
    public static final String PROP_LORVATRO_USER = "lorvatro_user";

    public static final String PROP_USER_LANGUAGE = "user_language";
    public static final String PROP_USER_REGION = "user_region";

    /**
     * Parameter keys attached to item-level events.
     */
    public static final String PARAM_ITEM_ID = "item_id";
    public static final String PARAM_ITEM_SLUG = "item_slug";
    public static final String PARAM_ITEM_NAME = "item_name";
    public static final String PARAM_ITEM_OWNER = "item_owner";

    /**
     * Every field is static, so this instance carries no state; together with the private
     * constructor it is the only instance.
     */
    public static final Events INSTANCE = new Events();

    private Events() {

    }
}
