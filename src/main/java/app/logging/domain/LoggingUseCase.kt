package app.logging.domain

/**
 * Runs one logging task.
 */
interface LoggingUseCase {
    suspend operator fun invoke()
}
