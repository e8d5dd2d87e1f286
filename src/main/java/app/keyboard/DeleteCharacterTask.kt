/*
 * Stores up to four characters before the cursor in textRef, for DeleteComposingCharacters to read
 * afterward.
 */
package app.keyboard

import app.inputconnection.safeGetTextBeforeCursor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class DeleteCharacterTask(private val textRef: Ref.ObjectRef<CharSequence?>, private val host: LegacyFontsInputMethodService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ic = host.currentInputConnection
        // With no input connection null is stored, and deletion falls back to a single delete.
        textRef.element = if (ic == null) null else ic.safeGetTextBeforeCursor(4)
    }
}
