package app.keyboard

import android.os.Handler
import android.os.Looper

/**
 * Actualiza la vista del teclado en el hilo principal.
 */
class KeyboardViewUpdateCoroutine(
    private val service: LegacyFontsInputMethodService,
    private val data: KeyboardActivationState.ActivationState
) {
    fun run() {
        // Does nothing without a container; otherwise the icon update is posted to the main
        // thread.
        service.container?.let {
            Handler(Looper.getMainLooper()).post {
                service.updateIconActivationState(data)
            }
        }
    }
}
