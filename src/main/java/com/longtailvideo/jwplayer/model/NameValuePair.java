/*
 * Holds a name string and a value string, both fixed at construction.
 */
package com.longtailvideo.jwplayer.model;

public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
