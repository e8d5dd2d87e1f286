/*
 * Suspending fun interface whose invoke operator produces an EmptyToggleSetting, so a lambda can
 * implement it.
 */
package app.bridge

import app.settings.EmptyToggleSetting

fun interface TermsLoader {
    suspend operator fun invoke(): EmptyToggleSetting
}
