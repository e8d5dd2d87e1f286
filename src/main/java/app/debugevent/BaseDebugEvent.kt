package app.debugevent

import app.debuglog.DebugEventBase

/**
 * Abstract base that adds nothing to DebugEventBase; subclasses supply everything.
 */
abstract class BaseDebugEvent : DebugEventBase()
