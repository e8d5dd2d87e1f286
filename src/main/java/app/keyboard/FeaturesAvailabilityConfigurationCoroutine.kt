package app.keyboard

/**
 * The saveConsent result replaces any previous featuresAvailabilityConfiguration on the service.
 */
suspend fun LegacyFontsInputMethodService.loadFeaturesAvailabilityConfiguration() {
    this.featuresAvailabilityConfiguration = getFeaturesAvailabilityConfigurationUseCase
        .saveConsent()
}
