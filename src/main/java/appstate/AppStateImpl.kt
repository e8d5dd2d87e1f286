package appstate

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Reads from the system whether one of this app's input methods is enabled.
 */
class AppStateImpl(private val context: Context) : AppState {
    override fun isKeyboardEnabled(): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.enabledInputMethodList.any { it.packageName == context.packageName }
    }
}
