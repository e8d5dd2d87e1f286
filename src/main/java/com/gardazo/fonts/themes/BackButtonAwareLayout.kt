package com.gardazo.fonts.themes

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Layout that intercepts key events before the IME sees them and forwards
 * back key presses to a settable callback.
 */
class BackButtonAwareLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var onBackPressedCallback: () -> Unit = DefaultBackPressedCallback

    /**
     * Back triggers the callback once, on its up event.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onBackPressedCallback()
        }
        // Every key, not only back, is reported handled, so none reaches the IME.
        return true
    }

    fun setOnBackPressedCallback(callback: () -> Unit) {
        onBackPressedCallback = callback
    }

    private object DefaultBackPressedCallback : () -> Unit {
        override fun invoke() { }
    }
}
