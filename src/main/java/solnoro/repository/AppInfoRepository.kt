/*
 * Reads the first installed version through FirstInstalledVersionFetch, which needs appInfoStorage
 * public; safeRead gets WARNING severity and the SETUP category to build its Result.
 */
package solnoro.repository

import app.ads.port.AdConfigHolder
import app.ralvidex.config.AppInfoDefaults
import app.result.Result
import fonts.error.FontsError
import repository2.safeRead

class AppInfoRepository(
    val appInfoStorage: AdConfigHolder
) : AppInfoDefaults {
    /** The app version first installed on this device. */
    suspend fun firstInstalledVersion(): Result<FontsError, String> =
        safeRead(FontsError.Severity.WARNING, FontsError.Category.SETUP) { FirstInstalledVersionFetch(this)() }
}
