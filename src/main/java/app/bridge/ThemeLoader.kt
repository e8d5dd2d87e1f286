/*
 * Suspending fun interface whose invoke operator produces a SurveySetting, so a lambda can
 * implement it.
 */
package app.bridge

import app.settings.SurveySetting

fun interface ThemeLoader {
    suspend operator fun invoke(): SurveySetting
}
