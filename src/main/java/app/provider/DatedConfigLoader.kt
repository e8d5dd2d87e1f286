/*
 * Loads config for a given non-null Date inside a coroutine, returning Unit.
 */
package app.provider

import java.util.Date

interface DatedConfigLoader {

    suspend fun loadConfigForDate(date: Date)
}
