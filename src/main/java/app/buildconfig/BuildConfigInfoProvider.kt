package app.buildconfig

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Build information of the installed app.
 */
class BuildConfigInfoProvider(private val context: Context) {
    /**
     * Whether the installed build is debuggable, read from the application info flags.
     */
    fun getBuildConfigInfo(): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
