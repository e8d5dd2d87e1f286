/*
 * Calls the shown-count use case first, then saves the current time through the last-shown-date
 * use case.
 */
package app.keyboard

import java.util.Date

class BspAppRedirectPromptCoroutine(
    private val service: LegacyFontsInputMethodService
) {
    suspend fun run() {
        service.increaseBspAppRedirectPromptShownCountUseCase.fetchConfig()
        service.setLastShownBspAppRedirectPromptDateUseCase.fetchConfigForDate(Date())
    }
}
