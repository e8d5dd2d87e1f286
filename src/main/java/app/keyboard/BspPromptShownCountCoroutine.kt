/*
 * Returns the redirect prompt's shown count as its use case reports it.
 */
package app.keyboard

class BspPromptShownCountCoroutine(
    private val service: LegacyFontsInputMethodService
) {
    suspend fun run(): Int {
        return service.getBspAppRedirectPromptShownCountUseCase.fetchInt()
    }
}
