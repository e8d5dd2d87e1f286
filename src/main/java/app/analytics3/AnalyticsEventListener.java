/*
 * Routes each analytics message by its origin to one of two receivers, after logging it at verbose
 * level under the Crashlytics tag when that level is enabled.
 */
package app.analytics3;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import analytics.AnalyticsApi;
import events.EventReceiver;

/**
 * Listens for analytics events and passes them along to registered event receivers.
 */
public final class AnalyticsEventListener implements AnalyticsApi.Listener {
  public EventReceiver crashlyticsListener;
  public EventReceiver otherListener;

  @Override
  public void onMessageReceived(int i, Bundle bundle) {
    String logMessage = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(i), bundle);
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", logMessage, null);
    }

    // Messages with no name are dropped before any receiver is chosen.
    String string = bundle.getString("name");
    if (string == null) {
      return;
    }

    Bundle params = bundle.getBundle("params");
    // Missing params become an empty Bundle, so a receiver never gets null params from here.
    if (params == null) {
      params = new Bundle();
    }

    EventReceiver receiver;
    // Params whose "_o" equals "clx" go to crashlyticsListener, all others, including ones with no
    // "_o", go to otherListener; a null chosen receiver drops the event.
    if ("clx".equals(params.getString("_o"))) {
      receiver = crashlyticsListener;
    } else {
      receiver = otherListener;
    }
    if (receiver != null) {
      receiver.onEvent(string, params);
    }
  }
}
