package app.scan.ui;

import dagger.internal.Factory;

/**
 * Shared factory whose get() returns a new TrackerErrorMapper on every call.
 */
public final class TrackerErrorMapperFactory implements Factory {
  public static final TrackerErrorMapperFactory INSTANCE = new TrackerErrorMapperFactory();

  @Override 
  public Object get() {
    return new TrackerErrorMapper();
  }
}
