package app.provider

import java.util.Date

interface DateFetcher {

    /**
     * Suspends until a Date is available; null when none is stored.
     */
    suspend fun requestDate(): Date?
}
