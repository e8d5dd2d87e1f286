/*
 * Suspending fetch of config for a non-null Date, with no result value.
 */
package app.provider

import java.util.Date

interface DatedConfigProvider {

    suspend fun fetchConfigForDate(date: Date)
}
