package appstate

import android.content.Context
import appinfo.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the version name from the package manager once and keeps it.
 */
class AppVersionProviderImpl(private val context: Context) : AppVersionProvider {
    @Volatile
    private var versionName: String? = null

    override fun getVersionName(): String =
        versionName ?: AppInfo.versionName(context).also { versionName = it }

    override suspend fun ensureLoaded() {
        if (versionName == null) {
            withContext(Dispatchers.IO) { getVersionName() }
        }
    }
}
