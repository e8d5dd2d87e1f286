package pico.ramen

import app.oracle.OracleClient
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo

/**
 * Loader for the Pico install info.
 * Responsible for assembling [PicoAdditionalInfo.Install] object.
 */
internal class InstallInfoLoader(private val installTracking: OracleClient) {
    /**
     * Loads the current install info.
     */
    suspend fun load(): PicoAdditionalInfo.Install {
        // Queries the install manager on every load; only whether the app was there before is kept.
        val installInfo = installTracking.installManager.installInfo()
        return PicoAdditionalInfo.Install(installInfo.isOldUser)
    }
}
