/*
 * Suspending fun interface with one method, loadRegion, which returns a SimpleToggleSetting.
 */
package app.bridge

import app.settings.SimpleToggleSetting

fun interface RegionLoader {
    suspend fun loadRegion(): SimpleToggleSetting
}
