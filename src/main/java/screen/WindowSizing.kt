/*
 * Measures the current window in pixels through one shared provider, reading the window-metrics
 * bounds from API R onward and falling back to default-display metrics on older devices.
 */
package screen

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager

/**
 * Size of the app's window, in pixels.
 */
object WindowSizing {
    val sizeProvider = WindowSizeProvider()

    class WindowSizeProvider {
        fun windowSize(context: Context): Size {
            val windowManager = context.getSystemService(WindowManager::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = windowManager.currentWindowMetrics.bounds
                return Size(bounds.width(), bounds.height())
            }
            // Only reached below API R, where the deprecated display call fills these metrics in
            // place.
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            return Size(metrics.widthPixels, metrics.heightPixels)
        }
    }
}
