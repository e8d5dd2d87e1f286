package app.device

import android.content.Context
import app.themes.DeviceSpecs

/**
 * The device model and Android release, as reported in debug events.
 */
object DeviceInfoSource {
    fun deviceModel(context: Context): String = DeviceSpecs().model()

    fun osVersion(context: Context): String = DeviceSpecs().osVersion()
}
