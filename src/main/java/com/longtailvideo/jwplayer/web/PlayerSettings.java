package com.longtailvideo.jwplayer.web;

public interface PlayerSettings {
    boolean hasControls();
}
