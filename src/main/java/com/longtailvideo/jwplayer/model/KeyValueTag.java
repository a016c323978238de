/*
 * Holds two strings, a name and a value, fixed at construction.
 */
package com.longtailvideo.jwplayer.model;

public class KeyValueTag {
    private final String name;
    private final String value;

    public KeyValueTag(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
