package com.longtailvideo.jwplayer.utils;

import java.util.UUID;

public final class DeviceIdUtils {
    private static String deviceId;

    private DeviceIdUtils() {
    }

    /** A random id, the same for the life of the process. */
    public static synchronized String getDeviceId() {
        // The class lock makes concurrent first calls share one id.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}
