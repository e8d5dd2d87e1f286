/*
 * Supplies the last activation logging date from the repository.
 */
package app.logging.usecases

import app.logging.data.LoggingRepository
import app.logging.domain.LastActivationDateUseCase
import app.result.getOrNull
import java.util.Date

/**
 * [LastActivationDateUseCase] implementation.
 */
class LastActivationDateProvider(
    private val repository: LoggingRepository,
) : LastActivationDateUseCase {
    /**
     * When getOrNull gives null, this falls back to Date(0), the epoch, so callers get a non-null
     * date that sorts before any later one.
     */
    override suspend fun invoke(): Date {
        return repository.getLastActivationLoggingDate()
            .getOrNull()
            ?: Date(0)
    }
}
