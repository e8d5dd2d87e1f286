/*
 * Moves the rate-us prompt's next show date back by 1440 through the service's use case.
 */
package app.keyboard

class RateUsPostpone(private val service: LegacyFontsInputMethodService) {

    suspend fun postpone() {
        service.postponeRateUsPromptNextShowDateByMinutesUseCase.delay(1440L)
    }
}
