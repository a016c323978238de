package com.lorvatro.companion.mvp;

/** A playlist request the server refused: the video is already in the playlist, or the playlist was not created. */
public class PlaylistException extends Exception {
}
