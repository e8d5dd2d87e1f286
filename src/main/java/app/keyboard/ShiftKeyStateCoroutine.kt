package app.keyboard

import android.view.inputmethod.EditorInfo
import app.inputconnection.safeGetCursorCapsMode
import kotlin.jvm.internal.Ref

/**
 * Coroutine para obtener el modo de mayúsculas del campo de texto.
 */
class ShiftKeyStateCoroutine(
    private val result: Ref.IntRef,
    private val service: LegacyFontsInputMethodService,
    private val info: EditorInfo
) {
    suspend fun run() {
        val ic = service.currentInputConnection
        // Stores the caps mode in the shared ref for the caller; zero when no input connection
        // exists.
        result.element = if (ic != null) {
            ic.safeGetCursorCapsMode(info.inputType)
        } else 0
    }
}
