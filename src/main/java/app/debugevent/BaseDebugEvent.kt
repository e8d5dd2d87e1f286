/*
 * Declares an abstract base for debug events, extending DebugLogger.
 */
package app.debugevent

import logging.DebugLogger as DebugEventBase

abstract class BaseDebugEvent : DebugEventBase()
