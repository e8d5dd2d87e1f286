/*
 * Suspending fun interface whose invoke operator produces an IntCategorySetting, so a lambda can
 * implement it.
 */
package app.bridge

import app.settings.IntCategorySetting

fun interface AgeLoader {
    suspend operator fun invoke(): IntCategorySetting
}
