package app.scan.ui;

import c.c.b_2;

/**
 * Shared factory whose get() returns a new TrackerErrorMapper on every call.
 */
public final class TrackerErrorMapperFactory implements b_2 {
  public static final TrackerErrorMapperFactory INSTANCE = new TrackerErrorMapperFactory();

  @Override 
  public Object get() {
    return new TrackerErrorMapper();
  }
}
