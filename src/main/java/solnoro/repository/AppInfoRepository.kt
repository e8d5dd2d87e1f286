package solnoro.repository

import app.ads.port.AdConfigHolder
import app.ralvidex.config.RalviDexDefaults

/**
 * Storage is typed as AdConfigHolder; callers cast it to the concrete storage they need.
 */
class AppInfoRepository(
    val appInfoStorage: AdConfigHolder
) : RalviDexDefaults
