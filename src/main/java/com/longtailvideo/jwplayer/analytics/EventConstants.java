/*
 * Lists timer names that AnalyticsTracker treats as already sent, so they are measured but never
 * dispatched.
 */
package com.longtailvideo.jwplayer.analytics;

public final class EventConstants {


    public static final String[] EXCLUDED_EVENTS = { "raw-ttff", "ima-ttff-exclusion" };
}
