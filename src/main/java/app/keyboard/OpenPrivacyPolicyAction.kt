/*
 * Opens the web content screen with the service's privacy policy URL, using the keyboard
 * container's context.
 */
package app.keyboard

import com.gardazo.fonts.app.web.WebContentActivity

internal class OpenPrivacyPolicyLambda(
    private val service: LegacyFontsInputMethodService
) : () -> Unit {
    override fun invoke() {
        val context = service.container!!.context
        WebContentActivity.start(
            context,
            service.getPrivacyPolicyUrlUseCase.invoke()
        )
    }
}
