/*
 * When invoked, makes the service switch to its next keyboard layout.
 */
package app.keyboard

internal class ServiceUpdateLambda(
    private val service: LegacyFontsInputMethodService
) : () -> Unit {
    override fun invoke() {
        service.switchToNextLayout()
    }
}
