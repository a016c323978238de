/*
 * Wraps one string label, set at construction and returned by getLabel.
 */
package com.longtailvideo.jwplayer.model;

public class LabelValue {
    private final String label;

    public LabelValue(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
