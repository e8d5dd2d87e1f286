package app.keyboard

import app.datastore.update
import app.ralvidex.data.RateUsFakeDoorSubmittedSetter
import app.ralvidex.data.RateUsFakeDoorRepositoryImpl

class RateUsPromptCheck(private val service: LegacyFontsInputMethodService) {

    /**
     * The cast to RateUsFakeDoorRepositoryImpl throws ClassCastException for any other repository
     * implementation.
     */
    suspend fun check() {
        (service.getRateUsFakeDoorRepository() as RateUsFakeDoorRepositoryImpl).rateUsFakeDoorStorageDS.update(RateUsFakeDoorSubmittedSetter)
    }
}
