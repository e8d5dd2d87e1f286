package app.ads.events

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import app.themes.Theme
import app.themes2.KeyTextColor as ThemeTextColor
import com.gardazo.fonts.R

/**
 * Maps the colors of a [Theme] and of its keys to color resources.
 */
object ThemeColors {

    /**
     * [ColorStateList] with one color for the selected state and one for every other state.
     */
    fun getTextColorStateList(theme: Theme, context: Context) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(
            context.getColor(
                when (theme.selectedTextColor.ordinal) {
                    // State sets match in order, so the empty set, which matches anything, must
                    // stay last. Ordinal 0 gives pure white, 1 gives white 60, and any later entry
                    // pure black; reordering the enum changes these.
                    0 -> R.color.pure_white
                    1 -> R.color.white_60_non_sem
                    else -> R.color.pure_black
                }
            ),
            context.getColor(getTextColorRes(theme))
        )
    )

    /**
     * Any other KeyTextColor falls back to pure black.
     */
    fun getKeyTextColorRes(keyTextColor: KeyTextColor): Int = when (keyTextColor) {
        KeyTextColor.DARK -> R.color.key_text_color_black
        KeyTextColor.PURE_WHITE -> R.color.key_text_color_white
        else -> R.color.pure_black
    }

    /**
     * Text color resource of [theme].
     */
    fun getTextColorRes(theme: Theme): Int = when (theme.textColor) {
        ThemeTextColor.DARK -> R.color.black_80
        ThemeTextColor.ADAPTIVE -> R.color.white_80_non_sem
        else -> R.color.pure_black
    }

    /**
     * Secondary text color resource of [theme].
     */
    fun getSecondaryTextColorRes(theme: Theme): Int = when (
        theme.secondaryTextColor.ordinal) {
        // Only ordinal 0 maps to white 60, so reordering the enum changes the result.
        0 -> R.color.white_60_non_sem
        else -> R.color.pure_black
    }

    /**
     * Get key background color.
     */
    @ColorRes
    fun getKeyBackgroundColorRes(keyBackgroundColor: KeyBackgroundColor) = when(
        keyBackgroundColor.ordinal) {
        // Ordinal 0 gives white 20; every other value gives pure black.
        0 -> R.color.white_20
        else -> R.color.pure_black
    }
}
