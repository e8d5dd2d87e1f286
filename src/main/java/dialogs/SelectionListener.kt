package dialogs

import android.content.DialogInterface

/** Hears the value picked in a dialog. */
interface SelectionListener {
    /** [which] is the picked value, or null when none valid was given. */
    fun onSelected(dialog: DialogInterface, which: Int?)
}
