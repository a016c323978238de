/*
 * Groups a name, a label and two PlayerState values, primary then secondary, in final fields.
 * getName returns the name as given, which may be null.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class NamedSourcePair {
    private final String name;
    private final PlayerState primary;
    private final PlayerState secondary;
    private final String label;

    public NamedSourcePair(String name, PlayerState primary, PlayerState secondary, String label) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
    }

    public String getName() {
        return name;
    }
}
