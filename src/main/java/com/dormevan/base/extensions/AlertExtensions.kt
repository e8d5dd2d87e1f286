package com.dormevan.base.extensions

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows [message] in an alert whose OK button calls [onDismissListener]. */
fun showAlert(
    activity: Activity,
    message: String,
    onDismissListener: DialogInterface.OnClickListener?,
): AlertDialog = MaterialAlertDialogBuilder(activity)
    .setMessage(message)
    .setPositiveButton("OK", onDismissListener)
    .show()
