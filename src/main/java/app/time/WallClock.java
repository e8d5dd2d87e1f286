package app.time;

/**
 * A clock that uses {@link System#currentTimeMillis()} as the time source.
 */
public final class WallClock implements Clock {

  /**
   * Milliseconds since the epoch; jumps whenever the device time is changed.
   */
  @Override
  public long now() {
    return System.currentTimeMillis();
  }

}
