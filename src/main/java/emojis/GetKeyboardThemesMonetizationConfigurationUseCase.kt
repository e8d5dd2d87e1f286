package emojis

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

object GetKeyboardThemesMonetizationConfigurationUseCase {
    /** The theme's colour for [attr], or [fallback] when the theme has none. */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int, @ColorRes fallback: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        } else context.getColor(fallback)
    }
}
