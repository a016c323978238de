package com.longtailvideo.jwplayer.web.content;

import com.longtailvideo.jwplayer.player.PlaybackProvider;
import com.longtailvideo.jwplayer.player.ProviderManager;
import com.longtailvideo.jwplayer.web.MessageSender;
import com.longtailvideo.jwplayer.web.PlayerSettings;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content as the web player plays it: commands go to the web player, and its playlist item and time events keep
 * the content's URL, position and duration here. The web player is the only provider.
 */
public class ContentPlayer implements ProviderManager, PlaybackProvider {
    private static final String PROVIDER_ID = "web";

    public String contentUrl;
    public Map<String, String> contentParams;
    public boolean live;
    public boolean mute;
    /** The playlist item the web player plays. */
    public JSONObject mediaSource;
    public String version;

    private final MessageSender sender;
    private final PlayerSettings config;
    private long position = -1;
    private long duration = -1;

    public ContentPlayer(MessageSender sender, PlayerSettings config) {
        this.sender = sender;
        this.config = config;
    }

    /** The web player loaded a playlist item. */
    public void setItem(JSONObject item) {
        mediaSource = item;
        contentUrl = item.optString("file", null);
        position = -1;
        duration = -1;
    }

    /** A time event of the web player, in seconds; a duration of 0 or less is unknown. */
    public void setTime(double positionSec, double durationSec) {
        position = Math.round(positionSec * 1000);
        duration = durationSec > 0 ? Math.round(durationSec * 1000) : -1;
    }

    public PlayerSettings getConfig() {
        return config;
    }

    public String getProviderId() {
        return PROVIDER_ID;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public PlaybackProvider getProvider() {
        return contentUrl != null ? this : null;
    }

    @Override
    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public void play(boolean state) {
        command("play(" + state + ")");
    }

    @Override
    public void pause(boolean state) {
        command("pause(" + state + ")");
    }

    public void play() {
        play(true);
    }

    public void pause() {
        pause(true);
    }

    /**
     * Loads the content back into the web player at a position (seconds), muted or not, at a playback rate. The
     * provider, its version and the parameters are the web player's own.
     */
    public void load(String providerId, String url, String mimeType, String version, String params, boolean live,
                     float positionSec, boolean muted, float rate) {
        JSONObject item = new JSONObject();
        try {
            item.put("file", url).putOpt("type", mimeType).put("starttime", positionSec);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        command("load(" + item + ")");
        command("setMute(" + muted + ")");
        command("setPlaybackRate(" + rate + ")");
    }

    private void command(String call) {
        sender.send("jwplayer()." + call + ";", false, true);
    }
}
