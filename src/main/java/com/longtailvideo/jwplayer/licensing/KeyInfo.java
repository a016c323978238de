package com.longtailvideo.jwplayer.licensing;

import com.longtailvideo.jwplayer.licensing.keys.KeyType;

/**
 * The licence key the web player reported: its edition, the key and the key's time.
 */
public final class KeyInfo {
    public final KeyType type;
    public final String key;
    public final long keyTime;

    public KeyInfo(KeyType type, String key, long keyTime) {
        this.type = type;
        this.key = key;
        this.keyTime = keyTime;
    }
}
