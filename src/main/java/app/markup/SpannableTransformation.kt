/*
 * Style options read by applySpans; false flags and null fields add nothing.
 */
package app.markup

data class SpannableTransformation(
        val underline: Boolean = false,
        val bold: Boolean = false,
        val italic: Boolean = false,
        val color: Int? = null,
        val onClick: (() -> Unit)? = null
)
