package app.provider

import java.util.Date

interface DateProvider {

    /**
     * Suspends and returns a non-null java.util.Date, which is a mutable type.
     */
    suspend fun fetchDate(): Date
}
