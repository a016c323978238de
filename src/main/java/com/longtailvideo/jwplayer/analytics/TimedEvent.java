/*
 * Extends an analytics event with a start time taken from the elapsed-realtime clock at
 * construction, an end time, and an offset subtracted from the measured span. Setting the duration
 * also writes it into a name-specific parameter, so the sent JSON carries the timing.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.Build;
import android.os.SystemClock;

public final class TimedEvent extends AnalyticsEvent {
    long duration;
    long offset;
    private long startTime, endTime;


    public TimedEvent (String event) {
        this(event, SystemClock.elapsedRealtime());
    }
    private TimedEvent(String event, long startTime) {
        super(event);
        this.startTime = startTime;
    }

    public void setEndTime (long endTime) {
        this.endTime = endTime;
        // For example, start 1000, end 6000 and offset 500 give a duration of 4500.
        setDuration(this.endTime - this.startTime - this.offset);
    }

    public void setDuration (long duration) {
        this.duration = duration;
        // Only "se" and "ss" get parameters; for other names the duration stays in the field
        // alone.
        switch (name) {
            case "se":
                this.putParam("sst", Long.toString(this.duration));
                this.putParam("sov", Build.VERSION.RELEASE);
                break;
            case "ss":
                this.putParam("sff", Long.toString(this.duration));
                break;
        }
    }
}
