/*
 * Declares a contract that maps an EditorInfo to an analytics AppContext.
 */
package app.inputmethod.support

import android.view.inputmethod.EditorInfo
import app.analytics.events.AppContext

interface EditorInfoResolver {
    fun resolve(editorInfo: EditorInfo): AppContext
}
