package app.ads.port

/**
 * The names of the keyboards seen enabled on the device.
 */
interface EnabledKeyboardsRepository {
    suspend fun getEnabledKeyboards(): List<String>

    /** Replaces the stored names with [keyboards]. */
    suspend fun setEnabledKeyboards(keyboards: List<String>)
}
