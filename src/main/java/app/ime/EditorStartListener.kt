package app.ime

import android.view.inputmethod.EditorInfo
import app.keyboard.font.KeyboardMode

interface EditorStartListener {
    /**
     * Called for each keystroke in an editor, with the keyboard mode, font name and theme name.
     */
    fun onEditorStarted(
        editorInfo: EditorInfo,
        mode: KeyboardMode,
        fontName: String,
        themeName: String,
        isOwnApp: Boolean,
    )
}
