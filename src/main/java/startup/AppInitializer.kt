/*
 * Constructed as an Initializer, whose init block, run on construction, reads the Moshi instance,
 * opens a private preferences file and builds two empty maps.
 */
package startup

import android.content.Context
import com.dormevan.base.lifecycle.CurrentActivityProvider
import json.MoshiProvider

internal class AppInitializer(
    context: Context,
    private val store: GetBannerAdsConfigurationUseCase,
    private val activityProvider: CurrentActivityProvider
) : Initializer {
    init {

        val ctx = context.applicationContext

        // The values obtained below are not kept.
        MoshiProvider.moshi
        ctx.getSharedPreferences("GimmeFive", Context.MODE_PRIVATE)
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        context.applicationContext
    }
}
