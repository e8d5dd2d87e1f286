/*
 * Finds the first marker pair, copies the text before it, spans the inner text per each set
 * option, then recurses on the remainder to handle later pairs.
 */
package app.markup

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * Replaces every `{marker}...{/marker}` section of [source] with its content, styled as [style] describes.
 */
fun applySpans(source: SpannedString, marker: String, style: SpannableTransformation): SpannedString {
    val prefix = "{$marker}"
    val postfix = "{/$marker}"

    val indexOfPrefix = source.indexOf(prefix)
    val indexOfPostfix = source.indexOf(postfix)

    // Text with no markers is returned as is, which also ends the recursion.
    if (indexOfPrefix == -1 && indexOfPostfix == -1)
        return source
    // A lone prefix or postfix, or a postfix found before the first prefix, throws; e.g. "{/b}{b}"
    // fails.
    if ((indexOfPrefix == -1 || indexOfPostfix == -1) || (indexOfPostfix <= indexOfPrefix))
        throw IllegalArgumentException("Malformed string: $source")

    val builder = SpannableStringBuilder()
    builder.append(source.subSequence(0, indexOfPrefix))

    // Spans run from start to builder.length, exactly the inner text; e.g. "ab{b}cd{/b}" puts them
    // on 2 to 4.
    val start = builder.length
    builder.append(source.subSequence(indexOfPrefix + prefix.length, indexOfPostfix))
    style.onClick?.let {
        builder.setSpan(ClickSpan(it), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    style.color?.let {
        builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    if (style.italic) builder.setSpan(StyleSpan(Typeface.ITALIC), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    if (style.bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    if (style.underline) builder.setSpan(UnderlineSpan(), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // The text after the postfix is processed recursively, so every marker pair in the string gets
    // styled.
    val rest = SpannedString.valueOf(source.subSequence(indexOfPostfix + postfix.length, source.length))
    builder.append(applySpans(rest, marker, style))

    return SpannedString(builder)
}
