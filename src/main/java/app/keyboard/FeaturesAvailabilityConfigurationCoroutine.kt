package app.keyboard

/**
 * The use case's result replaces any previous featuresAvailabilityConfiguration on the service.
 */
suspend fun LegacyFontsInputMethodService.loadFeaturesAvailabilityConfiguration() {
    this.featuresAvailabilityConfiguration = getFeaturesAvailabilityConfigurationUseCase
        .invoke()
}
