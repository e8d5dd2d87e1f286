/*
 * Suspending fun interface with one method, saveProfile, which returns a LanguageFilterSetting.
 */
package app.bridge

import app.settings.LanguageFilterSetting

fun interface ProfileSaver {
    suspend fun saveProfile(): LanguageFilterSetting
}
