/*
 * Suspending fun interface with one method, saveLocale, which returns a RewardSetting.
 */
package app.bridge

import app.settings.RewardSetting

fun interface LocaleSaver {
    suspend fun saveLocale(): RewardSetting
}
