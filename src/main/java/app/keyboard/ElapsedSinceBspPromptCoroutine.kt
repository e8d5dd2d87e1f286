/*
 * Measures the time from the prompt's last-shown date to the given instant.
 */
package app.keyboard

import java.time.Duration
import java.time.Instant
import java.util.Date

class ElapsedSinceBspPromptCoroutine(
    private val service: LegacyFontsInputMethodService,
    private val now: Instant
) {
    suspend fun run(): Duration {
        val lastShown = service.getLastShownBspAppRedirectPromptDateUseCase.fetchDate()
        // A missing date falls back to the epoch, which gives a very large duration.
        val lastShownInstant = lastShown?.toInstant() ?: Date(0).toInstant()
        return Duration.between(lastShownInstant, now)
    }
}
