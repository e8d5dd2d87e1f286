/*
 * Fetches the rate-us fake door prompt configuration and stores it on the service.
 */
package app.keyboard

class RateUsFakeDoorConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        service.rateUsFakeDoorPromptConfiguration = service.getRateUsFakeDoorPromptConfigurationUseCase.getConfiguration()
    }
}
