/*
 * Continues a backspace after a coroutine completes: if the shared reference holds text, one
 * delete key is sent and the input type reapplied; otherwise a character deletion is launched.
 */
package app.keyboard

import android.view.KeyEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class BackspaceCompletionHandler(
    private val textRef: Ref.ObjectRef<CharSequence?>,
    private val service: LegacyFontsInputMethodService
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        // The error argument is unused; only a non-null textRef picks this branch.
        if (textRef.element != null) {
            service.sendKeyPress(KeyEvent.KEYCODE_DEL)
            service.applyInputType(service.currentInputEditorInfo)
        } else {
            if (service.inputSettings.backspaceSettings().moveCursorRightFirst()) {
                val textAfterCursor = service.currentInputConnection.getTextAfterCursor(1, 0)
                if (!textAfterCursor.isNullOrEmpty()) {
                    service.sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT)
                }
            }
            // A fresh reference passed both to the deletion task and to the completion handler
            // that runs after it.
            val selectedTextRef = Ref.ObjectRef<CharSequence?>()
            service.mainCoroutineScope.launch {
                DeleteCharacterTask(selectedTextRef, service).run()
            }.invokeOnCompletion(DeleteComposingCharacters(selectedTextRef, service))
        }
    }
}
