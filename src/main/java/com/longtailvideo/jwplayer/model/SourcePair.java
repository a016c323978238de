/*
 * Groups a name, a label and two PlayerState values, primary and secondary, in final fields that
 * the constructor assigns once without null checks.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.web.PlayerState;

public class SourcePair {
    private final String name;
    private final PlayerState primary;
    private final PlayerState secondary;
    private final String label;

    public SourcePair(String name, PlayerState primary, PlayerState secondary, String label) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
    }
}
