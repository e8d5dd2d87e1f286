package app.startup3

import app.result.Result
import fonts.error.FontsError

/** Wraps this error in a failure. */
internal fun <T> FontsError.asFailure(): Result<FontsError, T> = Result.Failure(this)
