package app.provider

import java.util.Date

interface DateFetcher {

    /**
     * Suspends until a Date is available; the return type excludes null.
     */
    suspend fun requestDate(): Date
}
