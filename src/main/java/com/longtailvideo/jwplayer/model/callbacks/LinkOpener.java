/*
 * A callback that takes one URI string to open; each implementation decides how.
 */
package com.longtailvideo.jwplayer.model.callbacks;

public interface LinkOpener {
    void openLink(String uri);
}
