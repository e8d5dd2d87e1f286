/*
 * Suspending fun interface whose invoke operator produces an OptionalToggleSetting, so a lambda
 * can implement it.
 */
package app.bridge

import app.settings.OptionalToggleSetting

fun interface LegalTextSaver {
    suspend operator fun invoke(): OptionalToggleSetting
}
