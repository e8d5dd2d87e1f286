package screen

import android.content.Context
import android.util.Size

/**
 * Where the app reads the size of its window.
 */
object WindowSizing {
    /**
     * Reads the window size, in pixels, from the display metrics of the given context.
     */
    val sizeProvider: WindowSizeProvider = WindowSizeProvider { context ->
        val metrics = context.resources.displayMetrics
        Size(metrics.widthPixels, metrics.heightPixels)
    }
}

/**
 * Gives the size of the window a context belongs to.
 */
fun interface WindowSizeProvider {
    fun windowSize(context: Context): Size
}
