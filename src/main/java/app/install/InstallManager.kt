package app.install

import java.util.Date

/**
 * Tells the facts of this install of the app.
 */
interface InstallManager {

    fun installInfo(): InstallInfo

    /**
     * @property installId the id of this install
     * @property isOldUser whether the app was installed by an older version
     * @property firstInstallDate when the app was first installed
     */
    data class InstallInfo(
        val installId: String,
        val isOldUser: Boolean,
        val firstInstallDate: Date
    )
}
