/*
 * Suspending fun interface with one method, loadPrivacy, which returns a ListSetting.
 */
package app.bridge

import app.settings.ListSetting

fun interface PrivacyLoader {
    suspend fun loadPrivacy(): ListSetting
}
