package spans

/** How [linkify] draws a link and what a tap on it does. */
data class LinkSpanOptions(
    val isBold: Boolean,
    val isUnderlined: Boolean,
    val onClick: () -> Unit,
)
