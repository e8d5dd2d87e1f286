/*
 * One debug-menu entry whose action is picked by variant. 1 copies a one-line device summary to
 * the clipboard and shows it in a toast, 0 wipes the app's user data through ActivityManager, and
 * any other value starts ExitActivity. The same variant chooses the title passed to BrimeDexItem,
 * and onSelected runs the action when the entry is picked.
 */
package app.debugmenu

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.dormevan.ramen.brimedex.ui.ExitActivity
import com.gardazo.fonts.R
import brimedex.BrimeDexItem

class AppActionItem(
    private val context: Context,
    private val variant: Int,
) : BrimeDexItem(
    when (variant) {
        1 -> "\uD83D\uDCF1 ${context.getString(R.string.device_info_item)}"
        2 -> "\u274C Quit app"
        else -> "\uD83D\uDCA5 Clear app"
    }
) {

    override fun onSelected() {
        when (variant) {
            1 -> {
                // Add device info to clipboard
                val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} Android API ${Build.VERSION.SDK_INT}"
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(ClipData.newPlainText("", deviceInfo))

                // Show a toast message so the user knows it was copied
                Toast.makeText(context, deviceInfo, Toast.LENGTH_LONG).show()
            }
            0 -> {
                // Clear app data
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.clearApplicationUserData()
            }
            else -> ExitActivity.start(context)
        }
    }
}
