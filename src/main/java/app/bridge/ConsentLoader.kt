/*
 * Suspending fun interface with one method, loadConsent, which returns a DailyFontsSetting.
 */
package app.bridge

import app.settings.DailyFontsSetting

fun interface ConsentLoader {
    suspend fun loadConsent(): DailyFontsSetting
}
