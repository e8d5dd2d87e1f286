/*
 * Opens the terms of service URL in WebContentActivity. It throws if the service's container is
 * null.
 */
package app.keyboard

import com.gardazo.fonts.app.web.WebContentActivity

internal class TermsOfServiceOpener(private val service: LegacyFontsInputMethodService) : () -> Unit {

    override fun invoke() {
        WebContentActivity.start(
            service.container!!.context,
            service.getTermsOfServiceUrlUseCase.invoke()
        )
    }

}
