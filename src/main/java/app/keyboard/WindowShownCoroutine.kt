package app.keyboard

/**
 * Se ejecuta cuando se muestra la ventana del teclado.
 */
class WindowShownCoroutine(private val service: LegacyFontsInputMethodService) {
    /**
     * Not suspending, so callers can run it outside a coroutine.
     */
    fun run() {
        service.updateFontLocks()
    }
}
