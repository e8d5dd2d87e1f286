package appstate

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.m_2

/**
 * Reads the keyboard's state from the system's input method settings.
 */
class AndroidAppState(private val context: Context) : AppState, m_2 {

    /** Enabled among the input methods and chosen as the current one. */
    override fun isKeyboardEnabled(): Boolean {
        val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return e() && current?.let { ComponentName.unflattenFromString(it)?.packageName } == context.packageName
    }

    override fun e(): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.enabledInputMethodList.any { it.packageName == context.packageName }
    }
}
