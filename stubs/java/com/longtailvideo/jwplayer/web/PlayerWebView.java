// Stand-in for the JW web player (the JavaScript player that renders video in the player's WebView; no registry
// serves it). A WebView that runs the commands JWPlayerView evaluates ("jwplayer().setup({..});", "play()", ...)
// as the web player would, answering on the main looper through the bridge objects registered on it: setup with
// ready and the playlist item, play with play, first frame and a time update each second, pause with pause, stop
// with idle, seek by playing from there, mute, controls and fullscreen with their events, and a source it cannot
// play with an error (one in FORBIDDEN with the HTTP status 403 its host answers), and an event triggered on it
// ("trigger('adPlay', {..})": the native ads' events) as that event.
// It decodes no media: every playable source lasts DURATION seconds. It never hands over a licence key. Other
// scripts (analytics) are left to the WebView.
package com.longtailvideo.jwplayer.web;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.web.bridge.JsEventDispatcher;
import com.longtailvideo.jwplayer.web.bridge.JsKeyBridge;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerWebView extends WebView {
    private static final Pattern COMMAND = Pattern.compile("jwplayer\\(\\)\\.(\\w+)\\((.*)\\);", Pattern.DOTALL);
    private static final Pattern TRIGGER = Pattern.compile("'(\\w+)', (.*)", Pattern.DOTALL);
    private static final List<String> MEDIA = Arrays.asList("mp4", "m4v", "mov", "webm", "m3u8", "mpd", "mp3", "aac", "m4a");
    private static final double DURATION = 60;
    /** Sources whose host refuses them (403), as a signed URL that has expired. */
    public static final Set<String> FORBIDDEN = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private JsEventDispatcher events;
    private JsKeyBridge keys;
    private JSONObject item;
    private String state = "idle";
    private double position;
    private boolean started;

    public PlayerWebView(Context context) {
        super(context);
    }

    /** The source of the item set up, or null. */
    public String getFile() {
        return item != null ? item.optString("file", null) : null;
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        if (object instanceof JsEventDispatcher) {
            events = (JsEventDispatcher) object;
        } else if (object instanceof JsKeyBridge) {
            keys = (JsKeyBridge) object;
        }
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        super.evaluateJavascript(script, resultCallback);
        final Matcher command = COMMAND.matcher(script);
        if (command.matches()) {
            handler.post(() -> run(command.group(1), command.group(2)));
        }
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(tick);
        super.destroy();
    }

    private void run(String name, String argument) {
        switch (name) {
            case "setup":
                JSONArray playlist = parse(argument).optJSONArray("playlist");
                item = playlist != null ? playlist.optJSONObject(0) : null;
                handler.removeCallbacks(tick);
                state = "idle";
                position = 0;
                started = false;
                keys.onReady();
                events.onReady(json("setupTime", 0));
                if (item != null) {
                    events.onPlaylistItem(json("index", 0, "item", item));
                }
                break;
            case "play":
                play();
                break;
            case "seek":
                position = Double.parseDouble(argument);
                play();
                break;
            case "pause":
                if (state.equals("playing")) {
                    handler.removeCallbacks(tick);
                    events.onPause(change("paused"));
                }
                break;
            case "stop":
                handler.removeCallbacks(tick);
                position = 0;
                started = false;
                if (!state.equals("idle")) {
                    events.onIdle(change("idle"));
                }
                break;
            case "setMute":
                events.onMute(json("mute", Boolean.parseBoolean(argument)));
                break;
            case "setControls":
                events.onControls(json("controls", Boolean.parseBoolean(argument)));
                break;
            case "setFullscreen":
                events.onFullscreen(json("fullscreen", Boolean.parseBoolean(argument)));
                break;
            case "trigger":
                Matcher event = TRIGGER.matcher(argument);
                if (event.matches()) {
                    try {
                        JsEventDispatcher.class.getMethod("on" + event.group(1).substring(0, 1).toUpperCase(Locale.US)
                                + event.group(1).substring(1), String.class).invoke(events, event.group(2));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("No event " + event.group(1), e);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void play() {
        if (state.equals("playing")) {
            return;
        }
        boolean forbidden = FORBIDDEN.contains(getFile());
        if (forbidden || !playable()) {
            state = "error";
            events.onError(forbidden
                    ? json("message", "Error loading media: HTTP 403", "status", 403)
                    : json("message", "Error loading media: File could not be played"));
            return;
        }
        events.onPlay(change("playing"));
        if (!started) {
            started = true;
            events.onFirstFrame(json("loadTime", 0));
        }
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        position = Math.min(position + 1, DURATION);
        events.onTime(json("position", position, "duration", DURATION));
        if (position < DURATION) {
            handler.postDelayed(tick, 1000);
        } else {
            state = "complete";
            position = 0;
            started = false;
            events.onComplete("{}");
        }
    }

    private boolean playable() {
        String file = getFile();
        String path = file != null ? Uri.parse(file).getLastPathSegment() : null;
        int dot = path != null ? path.lastIndexOf('.') : -1;
        return dot >= 0 && MEDIA.contains(path.substring(dot + 1).toLowerCase(Locale.US));
    }

    private String change(String newState) {
        String oldState = state;
        state = newState;
        return json("oldstate", oldState, "newstate", newState);
    }

    private static String json(Object... keysAndValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
