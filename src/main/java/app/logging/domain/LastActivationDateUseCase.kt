package app.logging.domain

import java.util.Date

/**
 * Gives the date on which the last daily activation was logged.
 */
interface LastActivationDateUseCase {
    suspend operator fun invoke(): Date
}
