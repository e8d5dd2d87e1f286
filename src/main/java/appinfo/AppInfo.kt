package appinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The version of the installed app, read from the package manager.
 */
object AppInfo {

    /** The version name, e.g. "4.12.3". */
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The version code, e.g. 42. */
    @Suppress("DEPRECATION")
    fun versionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /** The build number, which is the version code. */
    fun buildNumber(context: Context): Int = versionCode(context)

    fun getVersionName(context: Context): String = versionName(context)

    fun getVersionCode(context: Context): Int = versionCode(context)

    /** Puts [text] on the clipboard. */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
