/*
 * Keeps named timers and sent-once flags and hands events to the EventDispatcher. startTimer
 * creates a timer, and stopTimer closes it, computes its duration and routes it through sendOnce.
 * Errors go out directly through sendError. Every outgoing event passes through send, which stamps
 * the current session id when one is set.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {
    final EventDispatcher dispatcher;
    /**
     * A true entry blocks any further sendOnce of that event name.
     */
    private final Map<String, Boolean> sentOnce;
    final Map<String, TimedEvent> timers;
    String sessionId;

    public AnalyticsTracker(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.sentOnce = new HashMap<>();
        this.timers = new HashMap<>();

        // Preset names count as already sent, so their timers can be stopped for measurement
        // without ever being dispatched.
        for (String key: EventConstants.EXCLUDED_EVENTS) this.sentOnce.put(key, true);
    }

    private void send(AnalyticsEvent event) {
        if (!TextUtils.isEmpty(this.sessionId)) {
            event.putParam("id", this.sessionId);
        }
        dispatcher.dispatch(event);
    }

    public final void sendOnce(TimedEvent one) {
        String eventName = one.getName();
        // A missing or false entry lets the event through. Afterwards only "se" is marked as sent.
        if (this.sentOnce.get(eventName) != null && this.sentOnce.get(eventName)) {
            return;
        }

        this.send(one);

        switch (eventName) {
            case "se":
                this.sentOnce.put(eventName, true);
                break;
        }
    }

    public final void startTimer(String eventName) {
        TimedEvent ev = new TimedEvent(eventName);
        this.timers.put(eventName, ev);
    }

    final void sendError(String ecName, int ecCode, String message) {
        AnalyticsEvent evt = new AnalyticsEvent(ecName);
        // A null or empty message adds no "sem". Otherwise the fixed prefix is stripped and the
        // rest cut to 64 characters, so "Error loading player: timeout" becomes "timeout". The
        // code is always sent as "sec".
        if (message != null && message.length() > 0) {
            final String ERROR_MESSAGE_PREFIX = "Error loading player: ";
            if (message.startsWith(ERROR_MESSAGE_PREFIX)) {
                message = message.substring(ERROR_MESSAGE_PREFIX.length());
            }
            if (message.length() > 64) {
                message = message.substring(0, 64);
            }
            evt.putParam("sem", message);
        }
        evt.putParam("sec", ecCode);
        this.send(evt);
    }

    public final void stopTimer(String eventName) {
        long endTime = SystemClock.elapsedRealtime();
        TimedEvent timedEvent = this.timers.get(eventName);
        // Stopping an unknown name does nothing. A known timer is passed to sendOnce and stays in
        // the map, so getTimer can still read it.
        if (timedEvent != null) {
            timedEvent.setEndTime(endTime);
            this.sendOnce(timedEvent);
        }
    }

    public final TimedEvent getTimer(String eventName) {
        return this.timers.get(eventName);
    }
}
