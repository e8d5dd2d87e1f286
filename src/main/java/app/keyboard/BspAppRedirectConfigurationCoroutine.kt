/*
 * Stores the use case's loadProfile result in bspAppRedirectConfiguration, replacing any earlier
 * value.
 */
package app.keyboard

suspend fun LegacyFontsInputMethodService.loadBspAppRedirectConfiguration() {
    this.bspAppRedirectConfiguration = getBspAppRedirectConfigurationUseCase
        .loadProfile()
}
