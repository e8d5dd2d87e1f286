package spans

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * Turns each `[key]…[/key]` part of the text into a link drawn and handled as [options] say. The
 * markers are removed; spans already on the text are kept.
 */
fun CharSequence.linkify(key: String, options: LinkSpanOptions): SpannableStringBuilder {
    val result = SpannableStringBuilder(this)
    val open = "[$key]"
    val close = "[/$key]"
    var start = result.indexOf(open)
    while (start >= 0) {
        result.delete(start, start + open.length)
        val end = result.indexOf(close, start)
        if (end < 0) break
        result.delete(end, end + close.length)
        result.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = options.onClick()

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = options.isUnderlined
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        if (options.isBold) result.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = result.indexOf(open, end)
    }
    return result
}
