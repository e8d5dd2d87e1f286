package app.themes

import android.content.Context
import android.os.Build

/**
 * Facts about the device and its system.
 */
class DeviceSpecs {

    /** Phone or tablet, told by the smallest screen width. */
    enum class DeviceType { PHONE, TABLET }

    /** The Android release, e.g. "14". */
    fun osVersion(): String = Build.VERSION.RELEASE

    fun model(): String = Build.MODEL ?: ""

    /** A screen at least 600 dp wide on its shorter side makes a tablet. */
    fun deviceType(context: Context): DeviceType =
        if (context.resources.configuration.smallestScreenWidthDp >= 600) DeviceType.TABLET else DeviceType.PHONE

    /** The screen's diagonal in inches. */
    fun screenSizeInches(context: Context): Double {
        val metrics = context.resources.displayMetrics
        return Math.hypot(metrics.widthPixels / metrics.xdpi.toDouble(), metrics.heightPixels / metrics.ydpi.toDouble())
    }
}
