/*
 * Suspends on the use case's loadConfig call; any result it returns is discarded.
 */
package app.keyboard

suspend fun LegacyFontsInputMethodService.increaseDailyFontsUnlockPromptDismissCount() {
    increaseDailyFontsUnlockPromptDismissCountUseCase.loadConfig()
}
