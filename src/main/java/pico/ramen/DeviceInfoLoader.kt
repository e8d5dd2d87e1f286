/*
 * Builds a device snapshot from fresh reads on each load. The OS version, model and screen size
 * come from DeviceSpecs, with the screen measured against the application. Country, language and
 * language tag come from the default locale, and the time zone, daylight flag and manufacturer are
 * read as well.
 */
package pico.ramen

import android.app.Application
import android.os.Build
import app.themes.DeviceSpecs
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Loader for the Pico device info.
 * Responsible for assembling [PicoAdditionalInfo.Device] of the [PicoAdditionalInfo] object.
 */
internal class DeviceInfoLoader(private val application: Application) {
    /**
     * Loads the current device info.
     */
    suspend fun load(): PicoAdditionalInfo.Device {
        val specs = DeviceSpecs()
        // rawOffset is in milliseconds and excludes daylight saving, so 3600000 is sent as 3600
        // seconds. The daylight flag is checked against the current moment. A null manufacturer is
        // sent as an empty string.
        return PicoAdditionalInfo.Device(
            PicoAdditionalInfo.Device.Software(
                specs.osVersion(),
                Locale.getDefault().country,
                Locale.getDefault().language,
                Locale.getDefault().toLanguageTag(),
                PicoAdditionalInfo.Device.Software.Timezone(
                    TimeZone.getDefault().id,
                    TimeZone.getDefault().inDaylightTime(Date()),
                    TimeZone.getDefault().rawOffset / 1000
                )
            ),
            PicoAdditionalInfo.Device.Hardware(
                Build.MANUFACTURER ?: "",
                specs.model(),
                specs.screenSizeInches(application)
            )
        )
    }
}
