/*
 * An empty interface: any class can implement it without adding a method.
 */
package com.longtailvideo.jwplayer.model.callbacks.delta;

public interface AlphaDeltaCallback {
}
