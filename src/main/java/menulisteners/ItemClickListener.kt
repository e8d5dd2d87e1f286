package menulisteners

import android.app.Activity
import android.content.DialogInterface
import brimedex.BrimeDexItem

/** Runs the secret-menu item the user picked from [items] and closes [activity]. */
class ItemClickListener(
    private val items: List<BrimeDexItem>,
    private val activity: Activity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        items[which].onSelected()
        activity.finish()
    }
}
