/*
 * Suspending fun interface with one method, load, which returns a TimeWindowSetting.
 */
package app.bridge

import app.settings.TimeWindowSetting

fun interface SettingsLoader {
    suspend fun load(): TimeWindowSetting
}
