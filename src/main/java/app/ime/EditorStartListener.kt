package app.ime

import android.view.inputmethod.EditorInfo
import app.keyboard.font.KeyboardMode

interface EditorStartListener {
    /**
     * Called when an editor starts; fallbackLanguage may be null.
     */
    fun onEditorStarted(
        editorInfo: EditorInfo,
        keyboard: KeyboardMode,
        targetLanguage: String,
        fallbackLanguage: String?,
        viewPagerUpdated: Boolean,
    )
}
