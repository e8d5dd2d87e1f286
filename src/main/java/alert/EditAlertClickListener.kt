package alert

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

/** The positive button of an edit alert: hands the typed text to [callback] and closes the alert. */
class EditAlertClickListener(
    private val callback: EditAlertCallback?,
    private val editText: TextInputEditText,
    private val dialog: Dialog,
    private val activity: Activity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
        dialog.dismiss()
        callback?.onTextEntered(editText.text?.toString().orEmpty())
    }
}
