/*
 * Suspending get-by-DumpType and save for DumpDateEntity settings; get may return null.
 */
package app.repository

import usage.dump.DumpDateEntity
import usage.dump.DumpType

interface KeyboardSettingsRepository {
    suspend fun getSettings(type: DumpType): DumpDateEntity?
    suspend fun saveSettings(settings: DumpDateEntity)
}
