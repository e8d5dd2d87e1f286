/*
 * Suspending wrappers around three InputConnection queries, each run inside a 200 ms withTimeout
 * block; if TimeoutCancellationException is caught, the caps query returns 0 and the two text
 * queries return null.
 */
package app.inputconnection

import android.view.inputmethod.InputConnection
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun InputConnection.safeGetCursorCapsMode(reqModes:Int):Int {
    return try {
        withTimeout(200) { getCursorCapsMode(reqModes) }
    } catch (e:TimeoutCancellationException) {
        0
    }
}

suspend fun InputConnection.safeGetSelectedText():CharSequence? {
    return try {
        // Flag 0 asks for the selection without styling spans.
        withTimeout(200) { getSelectedText(0) }
    } catch (e:TimeoutCancellationException) {
        null
    }
}

suspend fun InputConnection.safeGetTextBeforeCursor(length:Int):CharSequence? {
    return try {
        withTimeout(200) { getTextBeforeCursor(length, 0) }
    } catch (e:TimeoutCancellationException) {
        null
    }
}
