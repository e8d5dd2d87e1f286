package n0

/**
 * Keyboard view attributes: shadowColor, shadowRadius, keyBackground, keyTextSize, labelTextSize,
 * keyTextColor.
 */
object StyleableAttrs {
    @JvmField
    val KEYBOARD_VIEW = intArrayOf(
        android.R.attr.shadowColor,
        android.R.attr.shadowRadius,
        android.R.attr.keyBackground,
        android.R.attr.keyTextSize,
        android.R.attr.labelTextSize,
        android.R.attr.keyTextColor
    )
}
