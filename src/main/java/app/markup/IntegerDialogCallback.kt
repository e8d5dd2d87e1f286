/*
 * Interface for receiving a nullable integer index chosen in a dialog.
 */
package app.markup

import android.content.DialogInterface

interface IntegerDialogCallback {
    fun onIndexSelected(dialog: DialogInterface?, index: Int?)
}
