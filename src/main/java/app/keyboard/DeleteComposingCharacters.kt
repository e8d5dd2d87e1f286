/*
 * Sends delete key presses based on the text DeleteCharacterTask left in textRef, then reapplies
 * the editor's input type. The Throwable argument is ignored, so the run is the same whether or
 * not that task failed. Null text sends one delete, and empty text sends none.
 */
package app.keyboard

import android.view.KeyEvent
import kotlin.jvm.internal.Ref

internal class DeleteComposingCharacters(private val textRef: Ref.ObjectRef<CharSequence?>, private val host: LegacyFontsInputMethodService) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        val text = textRef.element
        if (text == null) {
            host.sendKeyPress(KeyEvent.KEYCODE_DEL)
        } else {
            // Trailing combining marks are deleted together with the character they belong to
            if (text.isNotEmpty()) {
                // Walks backward, sending one delete per trailing mark. A letter followed by two
                // marks gets two deletes here and stops at the letter, and the final delete
                // removes the letter, three in all.
                for (i in text.length - 1 downTo 0) {
                    val cp = Character.codePointAt(text, i)
                    if (cp !in 0x0300..0x036F &&
                        cp !in 0x1AB0..0x1AC0 &&
                        (cp !in 0x1DC0..0x1DFF || cp == 0x1DFA) &&
                        cp !in 0x20D0..0x20F0 &&
                        cp !in 0xFE20..0xFE2F &&
                        cp !in 0x0488..0x0489
                    ) {
                        break
                    } else {
                        host.sendKeyPress(KeyEvent.KEYCODE_DEL)
                    }
                }
                host.sendKeyPress(KeyEvent.KEYCODE_DEL)
            }
        }

        host.applyInputType(host.currentInputEditorInfo)
    }
}
