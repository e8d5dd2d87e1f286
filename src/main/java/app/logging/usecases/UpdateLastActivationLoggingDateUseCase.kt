package app.logging.usecases

/**
 * Records now as the date of the last logged daily activation.
 */
interface UpdateLastActivationLoggingDateUseCase {
    suspend operator fun invoke()
}
