/*
 * Holds a playback position and a duration, set once at construction and read through getters.
 */
package com.longtailvideo.jwplayer.model;

public class PositionDuration {
  private final double position;
  private final double duration;

  public PositionDuration(double position, double duration) {
    this.position = position;
    this.duration = duration;
  }

  public double getPosition() {
    return position;
  }

  public double getDuration() {
    return duration;
  }
}
