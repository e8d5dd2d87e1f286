package app.markup

import android.content.DialogInterface

/**
 * Callback receiving a string value from a dialog.
 */
interface StringDialogCallback {
    /**
     * The dialog is nullable, so implementations must not assume one.
     */
    fun onTextSelected(dialog: DialogInterface?, text: String)
}
