/*
 * Assigns whatever saveProfile returns to clipboardConfiguration, overwriting the previous value.
 */
package app.keyboard

suspend fun LegacyFontsInputMethodService.loadClipboardConfiguration() {
    this.clipboardConfiguration = getClipboardConfigurationUseCase
        .saveProfile()
}
