/*
 * Builds the analytics pipeline and a snapshot of device and app details. create wraps a
 * main-looper Handler in an EventDispatcher, that in an AnalyticsTracker, and that in the listener
 * it returns. createDeviceInfo gathers the app label, package name, device identifiers, model,
 * caption and touch-exploration settings, and the comma-joined names of the media codecs into an
 * AnalyticsConfig.
 */
package com.longtailvideo.jwplayer.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import com.longtailvideo.jwplayer.utils.DeviceIdUtils;

public final class AnalyticsFactory {

    /**
     * The Handler is bound to the main looper, so every script evaluation that EventDispatcher
     * posts runs on the UI thread, as WebView calls require.
     */
    public static AnalyticsEventListener create(Context context) {
        Handler mainLooperHandler = new Handler(context.getMainLooper());
        EventDispatcher dispatcher = new EventDispatcher(mainLooperHandler);
        AnalyticsTracker tracker = new AnalyticsTracker(dispatcher);
        return new AnalyticsEventListener(tracker);

    }

    private static String getCodecNames() {
        MediaCodecInfo[] mediaCodecInfos;
        // Before Lollipop, codecs are read one by one by index. From Lollipop on, the ALL_CODECS
        // list is used rather than only the regular codecs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mediaCodecInfos = new MediaCodecInfo[MediaCodecList.getCodecCount()];
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                mediaCodecInfos[i] = MediaCodecList.getCodecInfoAt(i);
            }
        } else {

            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            mediaCodecInfos = mediaCodecList.getCodecInfos();
        }
        return joinCodecNames(mediaCodecInfos);
    }

    /**
     * Joins names with commas and no trailing separator; for example, codecs a, b and c give
     * "a,b,c", and an empty array gives "".
     */
    private static String joinCodecNames(MediaCodecInfo[] infos) {
        String s = "";
        for (int i = 0; i < infos.length; ++i) {
            s += (i != infos.length - 1 ? infos[i].getName() + "," : infos[i].getName());
        }
        return s;
    }


    public static AnalyticsConfig createDeviceInfo(Context context) {

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // If the package is not found, the stack trace is printed and the app name falls back
            // to "Unknown".
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final String app_name = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString() : "Unknown";
        final String package_name = context.getPackageName();
        final String device_id = DeviceIdUtils.getDeviceId();
        // Holds the ANDROID_ID value from secure settings, passed in the device-name position.
        final String device_name = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String device_model = Build.MODEL;
        final boolean device_captions_enabled;
        // CaptioningManager is available only from KitKat, so older devices report captions as
        // disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final CaptioningManager captioningService = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            device_captions_enabled = captioningService.isEnabled();
        } else {
            device_captions_enabled = false;
        }
        final AccessibilityManager accessibilityService = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The accessibility flag reports touch exploration only, not every accessibility service.
        final boolean device_accessibility_enabled = accessibilityService.isTouchExplorationEnabled();

        return new AnalyticsConfig(app_name, package_name, device_id, device_name, device_model,
                device_captions_enabled, device_accessibility_enabled, getCodecNames());
    }
}
