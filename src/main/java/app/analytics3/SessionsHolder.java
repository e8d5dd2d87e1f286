package app.analytics3;

import session.SessionController;

/** Wrapper to hold a {@link SessionController}. */
public final class SessionsHolder {
  /**
   * Holds the SessionController passed in at construction; it is never replaced.
   */
  public final SessionController controller;

  public SessionsHolder(SessionController controller) {
    this.controller = controller;
  }

}
