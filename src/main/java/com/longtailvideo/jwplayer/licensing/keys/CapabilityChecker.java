package com.longtailvideo.jwplayer.licensing.keys;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Grants a capability only to the key type the web player stored through the key bridge, and only if that type
 * includes it. Nothing stored, another type or no type: refused.
 */
public final class CapabilityChecker {
    private static final String PREFS = "jwplayer_licence";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_TIME = "key_time";

    private CapabilityChecker() {
    }

    public static void storeKey(Context context, KeyType type, long keyTime) {
        prefs(context).edit().putString(KEY_TYPE, type.name()).putLong(KEY_TIME, keyTime).apply();
    }

    public static boolean check(Context context, Capability capability, KeyType type) {
        String stored = prefs(context).getString(KEY_TYPE, null);
        return type != null && type.name().equals(stored) && type.capabilities.contains(capability);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
