package app.provider

import java.util.Date

interface DateProvider {

    /**
     * Suspends and returns a java.util.Date (a mutable type), or null when none is stored.
     */
    suspend fun fetchDate(): Date?
}
