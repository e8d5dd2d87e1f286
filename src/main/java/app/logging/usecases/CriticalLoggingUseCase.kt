/*
 * Implements the logging use case as a single suspend call that asks the repository to submit
 * critical logs, with no logic of its own.
 */
package app.logging.usecases

import app.logging.data.LoggingRepository
import app.logging.domain.LoggingUseCase

/**
 * [LoggingUseCase] implementation.
 */
class CriticalLoggingUseCase(
    private val repository: LoggingRepository,
) : LoggingUseCase {

    override suspend operator fun invoke() {
        repository.submitCriticalLogs()
    }
}
