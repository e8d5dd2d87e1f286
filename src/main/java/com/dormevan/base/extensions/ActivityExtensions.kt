/*
 * Adds two dialog helpers to FragmentActivity, each built with MaterialAlertDialogBuilder, shown
 * at once and returned to the caller. One is a cancelable message with a fixed title and a single
 * OK button. The other is a non-cancelable prompt with a text field; its positive button passes
 * the field and the dialog to EditAlertClickListener, and the keyboard is requested after a short
 * delay.
 */
package com.dormevan.base.extensions

import alert.EditAlertCallback
import alert.EditAlertClickListener
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.gardazo.fonts.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
fun FragmentActivity.showAttentionAlert(message: String, listener: DialogInterface.OnClickListener?): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this, 0)
    builder.setCancelable(true)
    builder.setMessage(message)
    val title = "Attention"
    builder.setTitle(title)
    builder.setPositiveButton("OK", listener)
    val alertDialog = builder.create()
    alertDialog.show()
    return alertDialog
}

@Suppress("TooGenericExceptionThrown", "LongParameterList", "ComplexMethod")
fun FragmentActivity.showEditAlert(
    title: String?,
    message: String?,
    hint: String?,
    positiveText: String?,
    callback: EditAlertCallback?,
    negativeText: String?,
    listener: DialogInterface.OnClickListener?
): Dialog {
    val builder = MaterialAlertDialogBuilder(this, 0)
    builder.setCancelable(false)
    builder.setMessage(message)
    builder.setTitle(title)
    val inflater = this.layoutInflater
    val dialogLayout = inflater.inflate(R.layout.edit_text_alert_dialog, null)
    val editText = dialogLayout.findViewById<View>(R.id.editText) as TextInputEditText
    editText.hint = hint
    builder.setView(dialogLayout)
    editText.isFocusableInTouchMode = true
    editText.requestFocus()
    // The empty handler only makes the builder create the button; its real listener is attached
    // after show().
    builder.setPositiveButton(positiveText) { _, _ -> }
    if (negativeText != null) {
        builder.setNegativeButton(negativeText, listener)
    } else if (negativeText != null) {
        builder.setNegativeButton(negativeText as CharSequence?) { _, _ -> }
    }

    val alertDialog = builder.create()
    alertDialog.show()

    // getButton returns null until the dialog is shown, so this must follow show(); setting the
    // listener on the button itself also skips AlertDialog's dismiss-on-click, so the dialog stays
    // open unless EditAlertClickListener, which is given the dialog, closes it.
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
        EditAlertClickListener(callback, editText, alertDialog, this)
    )

    val inputMethodManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    GlobalScope.launch(Dispatchers.Main) {
        delay(500)
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    return alertDialog
}
