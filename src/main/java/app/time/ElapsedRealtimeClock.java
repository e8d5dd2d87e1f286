package app.time;

import android.os.SystemClock;

/**
 * A clock that uses {@link android.os.SystemClock#elapsedRealtime} as the time source.
 */
public final class ElapsedRealtimeClock implements Clock {
  /**
   * Milliseconds since boot, counting sleep. Wall-clock changes do not move it.
   */
  @Override
  public long now() {
    return SystemClock.elapsedRealtime();
  }

}
