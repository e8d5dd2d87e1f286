/*
 * Suspending fun interface with one method, loadProfile, which returns a BspRedirectSetting.
 */
package app.bridge

import app.settings.BspRedirectSetting

fun interface ProfileLoader {
    suspend fun loadProfile(): BspRedirectSetting
}
