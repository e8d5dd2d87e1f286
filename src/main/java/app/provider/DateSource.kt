package app.provider

import java.util.Date

interface DateSource {

    /**
     * Result is a mutable java.util.Date; callers cannot receive null here.
     */
    suspend fun loadDate(): Date
}
