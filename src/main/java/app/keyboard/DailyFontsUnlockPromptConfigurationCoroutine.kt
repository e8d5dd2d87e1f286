/*
 * Stores the use case's loadConsent result in dailyFontsUnlockPromptConfiguration, replacing the
 * old value.
 */
package app.keyboard

suspend fun LegacyFontsInputMethodService.loadDailyFontsUnlockPromptConfiguration() {
    this.dailyFontsUnlockPromptConfiguration = getDailyFontsUnlockPromptConfigurationUseCase
        .loadConsent()
}
