/*
 * A debug-menu entry that either copies the app version or crashes the app, chosen by variant.
 * Only 0 copies; every other value, not just 1, takes the crash path.
 */
package app.debugmenu

import android.content.Context
import android.widget.Toast
import appinfo.AppInfo
import com.dormevan.ramen.brimedex.ui.ExitActivity
import com.gardazo.fonts.R
import brimedex.BrimeDexItem

class AppInfoCrashItem(
    private val context: Context,
    private val variant: Int,
) : BrimeDexItem(
    when (variant) {
        1 -> "\uD83C\uDF86 Crash app"
        else -> "\uD83D\uDCF1 ${context.getString(R.string.app_info_item)}"
    }
) {

    override fun onSelected() {
        when (variant) {
            0 -> AppInfo.versionName(context).let {
                // For example, version name 2.3 and version code 41 give "2.3 (41)", which is both
                // copied and shown.
                val text = "$it (${AppInfo.versionCode(context)})"
                AppInfo.copyToClipboard(context, text)
                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            }
            else -> {
                ExitActivity.start(context)
                // Crash the app on purpose
                null!!
            }
        }
    }
}
