/*
 * Suspending fun interface whose invoke operator produces a PairToggleSetting, so a lambda can
 * implement it.
 */
package app.bridge

import app.settings.PairToggleSetting

fun interface RegionSaver {
    suspend operator fun invoke(): PairToggleSetting
}
