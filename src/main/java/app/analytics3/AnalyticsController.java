/*
 * Holds an analytics connector and a deferred logger, which start as a no-op connector and a fresh
 * deferred logger, plus a list of pending listeners, and on construction subscribes an
 * AnalyticsSubscriber for itself to the analytics API.
 */
package app.analytics3;

import java.util.ArrayList;

import analytics.AnalyticsApi;
import connector.AnalyticsConnector;
import connector.NoOpAnalyticsConnector;
import deferred.DeferredAnalyticsApi;
import dependency.Provider;
import events.DeferredLogger;
import logging.DeferredLoggerImpl;

/**
 * Central controller for analytics events.
 */
public final class AnalyticsController {

  public final ArrayList pendingListeners;

  public volatile AnalyticsConnector analyticsConnector;

  public volatile DeferredLogger deferredLogger;
  
  public AnalyticsController(Provider<AnalyticsApi> analyticsApiProvider) {
    NoOpAnalyticsConnector noOpConnector = new NoOpAnalyticsConnector();
    DeferredLoggerImpl deferredLoggerImpl = new DeferredLoggerImpl();
    this.analyticsConnector = noOpConnector;
    this.pendingListeners = new ArrayList<>();
    this.deferredLogger = deferredLoggerImpl;

    // The provider must really be a DeferredAnalyticsApi; any other Provider makes this cast throw
    // ClassCastException and the controller is never subscribed.
    DeferredAnalyticsApi deferredAnalyticsApi = (DeferredAnalyticsApi) analyticsApiProvider;
    deferredAnalyticsApi.registerListener(new AnalyticsSubscriber(this));
  }
}
