/*
 * Suspending fun interface whose invoke operator produces a FeatureToggleSetting, so a lambda can
 * implement it.
 */
package app.bridge

import app.settings.FeatureToggleSetting

fun interface SettingsSaver {
    suspend operator fun invoke(): FeatureToggleSetting
}
