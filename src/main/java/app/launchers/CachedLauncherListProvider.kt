package app.launchers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.inputmethod.support.StringListStore

/**
 * The packages of the installed home-screen launchers, read from the package manager once and
 * kept until [clearItems], so that installed or removed launchers show on the next read.
 */
class CachedLauncherListProvider(private val context: Context) : StringListStore {
    @Volatile
    private var items: List<String>? = null

    override fun getItems(): List<String> = items ?: context.packageManager
        .queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
        .map { it.activityInfo.packageName }
        .distinct()
        .also { items = it }

    override fun clearItems() {
        items = null
    }
}
