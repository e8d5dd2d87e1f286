/*
 * get returns a new ElapsedRealtimeClock on every call; the holder's INSTANCE is one shared
 * provider, created when the holder class is first loaded.
 */
package app.time;

import inject.Provider;

/** {@link Provider} for {@link ElapsedRealtimeClock}. */
public final class ElapsedRealtimeClockProvider implements Provider {
  @Override
  public Object get() {
    return new ElapsedRealtimeClock();
  }

  public static final class ElapsedRealtimeClockHolder {
    public static final ElapsedRealtimeClockProvider INSTANCE = new ElapsedRealtimeClockProvider();
  }

}
