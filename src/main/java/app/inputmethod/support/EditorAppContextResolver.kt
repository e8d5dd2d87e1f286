/*
 * Turns an EditorInfo into an AppContext of string labels by masking imeOptions and inputType and
 * matching each masked part against the platform constants; values that match none fall to a
 * fallback such as "default" or "none".
 */
package app.inputmethod.support

import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.analytics.events.AppContext

/**
 * Describes the focused field for the keystroke counts: the app it belongs to and the keyboard it
 * asks for (enter action, input class, capitalization, correction).
 */
class EditorAppContextResolver : EditorInfoResolver {
    override fun resolve(editorInfo: EditorInfo): AppContext {
        val inputType = editorInfo.inputType
        // Only the action bits of imeOptions are kept, so IME_ACTION_SEARCH combined with a flag
        // such as IME_FLAG_NO_EXTRACT_UI still yields "search".
        val action = editorInfo.imeOptions and EditorInfo.IME_MASK_ACTION
        return AppContext(
            appId = editorInfo.packageName.orEmpty(),
            keyboardReturnType = when (action) {
                EditorInfo.IME_ACTION_GO -> "go"
                EditorInfo.IME_ACTION_SEARCH -> "search"
                EditorInfo.IME_ACTION_SEND -> "send"
                EditorInfo.IME_ACTION_NEXT -> "next"
                EditorInfo.IME_ACTION_DONE -> "done"
                EditorInfo.IME_ACTION_PREVIOUS -> "previous"
                EditorInfo.IME_ACTION_NONE -> "none"
                else -> "default"
            },
            keyboardType = when (inputType and InputType.TYPE_MASK_CLASS) {
                // Only the class bits are compared, so variation and flag bits never change this
                // label; a text password field is still "text".
                InputType.TYPE_CLASS_TEXT -> "text"
                InputType.TYPE_CLASS_NUMBER -> "number"
                InputType.TYPE_CLASS_PHONE -> "phone"
                InputType.TYPE_CLASS_DATETIME -> "datetime"
                else -> "none"
            },
            keyboardAutocapitalization = when {
                // The checks run in this order, so a field with both the characters and words
                // flags is labelled "characters".
                inputType and InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS != 0 -> "characters"
                inputType and InputType.TYPE_TEXT_FLAG_CAP_WORDS != 0 -> "words"
                inputType and InputType.TYPE_TEXT_FLAG_CAP_SENTENCES != 0 -> "sentences"
                else -> "none"
            },
            keyboardAutocorrection = if (inputType and InputType.TYPE_TEXT_FLAG_AUTO_CORRECT != 0) "yes" else "no",
            // Enter runs the field's action unless the field asks it not to.
            autoreturn = action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED &&
                editorInfo.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0,
            // Password fields hide what is typed.
            visibleCommit = when (inputType and InputType.TYPE_MASK_CLASS) {
                // Only the text password and web password variations count as hidden; a
                // visible-password field and every other text variation count as visible.
                InputType.TYPE_CLASS_TEXT -> inputType and InputType.TYPE_MASK_VARIATION !in PASSWORD_VARIATIONS
                // Number fields count as hidden only for the number password variation, and phone,
                // datetime and every other class count as visible.
                InputType.TYPE_CLASS_NUMBER ->
                    inputType and InputType.TYPE_MASK_VARIATION != InputType.TYPE_NUMBER_VARIATION_PASSWORD
                else -> true
            },
        )
    }

    private companion object {
        val PASSWORD_VARIATIONS = setOf(InputType.TYPE_TEXT_VARIATION_PASSWORD, InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
    }
}
