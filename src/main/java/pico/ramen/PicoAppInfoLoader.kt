package pico.ramen

import android.app.Application
import appinfo.AppInfo as AppVersionInfo
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import com.dormevan.concierge.Concierge

internal class PicoAppInfoLoader(private val concierge: Concierge, private val application: Application) {
    suspend fun load(): PicoAdditionalInfo.App {
        // The app id is the package name; the version code is sent as text, e.g. 42 becomes "42".
        return PicoAdditionalInfo.App(
            application.packageName,
            AppVersionInfo.versionName(application),
            AppVersionInfo.versionCode(application).toString()
        )
    }
}
