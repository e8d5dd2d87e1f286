/*
 * Loads the locked-fonts monetization configuration into the service, then has the service reapply
 * font locks.
 */
package app.keyboard

class LockedFontsConfigFetch(private val service: LegacyFontsInputMethodService) {

    suspend fun fetch() {
        service.lockedFontsMonetizationConfiguration =
            service.getLockedFontsMonetizationConfigurationUseCase.saveLocale()
        service.updateFontLocks()
    }
}
