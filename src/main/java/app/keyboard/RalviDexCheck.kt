package app.keyboard

import app.datastore.update
import app.ralvidex.data.RateUsFakeDoorSubmittedSetter
import app.ralvidex.data.RalviDexRepositoryImpl

class RalviDexCheck(private val service: LegacyFontsInputMethodService) {

    /**
     * The cast to RalviDexRepositoryImpl throws ClassCastException for any other repository
     * implementation.
     */
    suspend fun check() {
        (service.getRalviDexRepository() as RalviDexRepositoryImpl).ralviDexStorageDS.update(RateUsFakeDoorSubmittedSetter)
    }
}
