package app.keyboard

import kotlinx.coroutines.launch

internal class CoroutineErrorHandler(
    private val service: LegacyFontsInputMethodService
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Recovery is launched in mainCoroutineScope; invoke does not wait for it.
        service.mainCoroutineScope.launch {
            recoverFromError(service)
        }
    }
}
