package com.gardazo.fonts.util

import app.result.Result
import errors.toFontsError
import fonts.error.FontsError

/**
 * Turns a caught throwable into a CRITICAL [FontsError] of [category] with [domain]; a success passes through.
 */
fun <T> Result<Throwable, T>.withErrorCategory(
    category: FontsError.Category,
    domain: Int,
): Result<FontsError, T> = mapError { it.toFontsError(FontsError.Severity.CRITICAL, category, domain) }
