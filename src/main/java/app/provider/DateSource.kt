package app.provider

import java.util.Date

interface DateSource {

    /**
     * Result is a mutable java.util.Date, or null when none is stored.
     */
    suspend fun loadDate(): Date?
}
