/*
 * Suspending fun interface with one method, loadLocale, which returns a LimitedTagSetting.
 */
package app.bridge

import app.settings.LimitedTagSetting

fun interface LocaleLoader {
    suspend fun loadLocale(): LimitedTagSetting
}
