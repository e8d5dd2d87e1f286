package app.repository

import usage.dump.DumpAppUsageEntity

interface FontsRepository {
    suspend fun getAllFonts(): List<DumpAppUsageEntity>
    /**
     * Returns the created entity, so callers get it without a second lookup.
     */
    suspend fun addFont(
        id: String,
        name: String,
        fileName: String,
        version: String,
        url: String,
        builtIn: Boolean,
        enabled: Boolean
    ): DumpAppUsageEntity

    suspend fun removeFont(font: DumpAppUsageEntity)
    suspend fun clearFonts()
}
