/*
 * The provider states reported to the player; COMPLETE is the only one.
 */
package com.longtailvideo.jwplayer.web;

public enum ProviderState {
    COMPLETE
}
