package app.logging.data

import app.result.Result
import fonts.error.FontsError
import java.util.Date

/**
 * Storage and submission of the app's logs.
 */
interface LoggingRepository {
    suspend fun submitCriticalLogs()

    suspend fun getLastActivationLoggingDate(): Result<FontsError, Date>
}
