package app.context

import android.content.Context
import app.debug.DebugModule

/**
 * The [DebugModule] that holds the application context for the debug-event pipeline.
 */
class AppContextHolder(val context: Context) : DebugModule
