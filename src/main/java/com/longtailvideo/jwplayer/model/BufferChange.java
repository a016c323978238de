/*
 * Holds a buffer update: the buffered percentage, with the position and duration reported
 * alongside it.
 */
package com.longtailvideo.jwplayer.model;

public class BufferChange {
  private final int bufferPercent;
  private final double position;
  private final double duration;

  public BufferChange(int bufferPercent, double position, double duration) {
    this.bufferPercent = bufferPercent;
    this.position = position;
    this.duration = duration;
  }
}
