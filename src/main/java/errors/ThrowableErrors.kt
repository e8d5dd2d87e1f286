package errors

import fonts.error.FontsError

/**
 * Wraps this throwable as a [FontsError] with its message; [domain] defaults to the unknown code 1.
 */
fun Throwable.toFontsError(
    severity: FontsError.Severity,
    category: FontsError.Category,
    domain: Int = 1,
): FontsError = FontsError(severity, category, domain, message, this)
