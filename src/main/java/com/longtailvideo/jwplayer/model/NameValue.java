/*
 * Holds a single string name in a final field set at construction.
 */
package com.longtailvideo.jwplayer.model;

public class NameValue {
    private final String name;

    public NameValue(String name) {
        this.name = name;
    }
}
