/*
 * Declares no methods, so implementing it adds no required members.
 */
package com.longtailvideo.jwplayer.model.callbacks.alpha;

public interface IndiaCallback {
}
