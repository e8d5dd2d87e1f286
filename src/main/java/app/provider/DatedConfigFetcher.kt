/*
 * Suspending config request keyed by a non-null Date, returning nothing to the caller.
 */
package app.provider

import java.util.Date

interface DatedConfigFetcher {

    suspend fun requestConfigForDate(date: Date)
}
