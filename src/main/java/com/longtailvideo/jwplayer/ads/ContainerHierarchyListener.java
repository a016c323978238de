package com.longtailvideo.jwplayer.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the views the ad SDK adds to the ad container, so that {@link #reset()} can take them out again.
 */
public final class ContainerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private final List<View> added = new ArrayList<>();

    @Override
    public void onChildViewAdded(View parent, View child) {
        added.add(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        added.remove(child);
    }

    void reset() {
        for (View child : new ArrayList<>(added)) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }
}
