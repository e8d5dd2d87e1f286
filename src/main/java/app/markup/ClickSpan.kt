/*
 * Clickable text span that runs the given callback on tap and suppresses the default underline.
 */
package app.markup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickSpan(val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
