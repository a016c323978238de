/*
 * Holds one title string in a final field set by the constructor.
 */
package com.longtailvideo.jwplayer.model;

public class TitleHolder {
    private final String title;

    public TitleHolder(String title) {
        this.title = title;
    }
}
