package app.repository

import usage.dump.DumpAppUsageEntity

interface FontsRepository {
    suspend fun getAllFonts(): List<DumpAppUsageEntity>
    /**
     * Returns the stored row matching all seven columns, or null when there is none.
     */
    suspend fun addFont(
        id: String,
        name: String,
        fileName: String,
        version: String,
        url: String,
        builtIn: Boolean,
        enabled: Boolean
    ): DumpAppUsageEntity?

    suspend fun removeFont(font: DumpAppUsageEntity)
    suspend fun clearFonts()
}
