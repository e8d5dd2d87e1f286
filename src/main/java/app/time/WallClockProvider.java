/*
 * Provider whose get builds a fresh WallClock per call, with one shared provider in the nested
 * holder.
 */
package app.time;

import inject.Provider;

public final class WallClockProvider implements Provider {
  public Object get() {
    return new WallClock();
  }

  public static final class WallClockHolder {
    public static final WallClockProvider INSTANCE = new WallClockProvider();
  }
}
