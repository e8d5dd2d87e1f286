package app.debugdata

/** What kind of failure a [DebugError] records. */
enum class InternalErrorType {
    Other,
    MissingTranslation,
}
