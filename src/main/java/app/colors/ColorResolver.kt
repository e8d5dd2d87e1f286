/*
 * Resolves a color resource under the context's theme and converts it to a Long.
 */
package app.colors

import android.content.Context
import graphics.ColorConverter

internal object ColorResolver {
    fun resolveColor(context: Context, colorId: Int): Long =
        ColorConverter.toLong(
            context.resources.getColor(colorId, context.theme)
        )
}
