package app.injection

import com.gardazo.fonts.R

/**
 * Attribute arrays that [app.keyboard.KeyboardLayout] reads from keyboard XML, each in ascending
 * id order as obtainAttributes needs.
 */
object StyleableAttrs {
    /** Keyboard, Row and Key: keyWidth, keyHeight, horizontalGap, verticalGap, proximityCorrection. */
    @JvmField
    val keyboardAttrs = intArrayOf(
        android.R.attr.keyWidth,
        android.R.attr.keyHeight,
        android.R.attr.horizontalGap,
        android.R.attr.verticalGap,
        R.attr.proximityCorrection
    )

    /** Key: codes up to keyboardMode, then baseChar. */
    @JvmField
    val keyAttrs = intArrayOf(
        android.R.attr.codes,
        android.R.attr.popupKeyboard,
        android.R.attr.popupCharacters,
        android.R.attr.keyEdgeFlags,
        android.R.attr.isModifier,
        android.R.attr.isSticky,
        android.R.attr.isRepeatable,
        android.R.attr.iconPreview,
        android.R.attr.keyOutputText,
        android.R.attr.keyLabel,
        android.R.attr.keyIcon,
        android.R.attr.keyboardMode,
        R.attr.baseChar
    )

    /** Row: rowEdgeFlags, keyboardMode. */
    @JvmField
    val rowAttrs = intArrayOf(
        android.R.attr.rowEdgeFlags,
        android.R.attr.keyboardMode
    )
}
