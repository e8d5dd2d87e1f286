package app.debugdata

/** How serious a [DebugError] is. */
enum class Severity {
    Warning,
}
