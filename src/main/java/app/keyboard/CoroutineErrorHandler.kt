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

/** After a failed coroutine of the keyboard, the keys show again with no panel over them. */
internal fun recoverFromError(service: LegacyFontsInputMethodService) {
    if (service.container != null) service.resetViews()
}
