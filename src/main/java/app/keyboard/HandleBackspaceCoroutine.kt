/*
 * Fills the shared reference with the currently selected text, read through safeGetSelectedText.
 */
package app.keyboard

import app.inputconnection.safeGetSelectedText
import kotlin.jvm.internal.Ref

/**
 * Coroutine para obtener el texto seleccionado.
 */
class HandleBackspaceCoroutine(
    private val textRef: Ref.ObjectRef<CharSequence?>,
    private val service: LegacyFontsInputMethodService
) {
    suspend fun run() {
        val ic = service.currentInputConnection
        // Without an input connection the reference is set to null rather than left unchanged.
        textRef.element = if (ic != null) {
            ic.safeGetSelectedText()
        } else null
    }
}
