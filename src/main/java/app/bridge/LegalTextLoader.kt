/*
 * Suspending fun interface whose invoke operator produces a LoggingAnalysisSetting, so a lambda
 * can implement it.
 */
package app.bridge

import app.settings.LoggingAnalysisSetting

fun interface LegalTextLoader {
    suspend operator fun invoke(): LoggingAnalysisSetting
}
