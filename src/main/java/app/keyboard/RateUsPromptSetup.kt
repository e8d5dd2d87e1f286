/*
 * Shows the rate-us prompt in the keyboard container only after a chain of checks all pass, then
 * wires the five star views and the submit and dismiss buttons to click listeners. Each check
 * returns early before any view is touched, so a failed check leaves the prompt as it was. The
 * service's prompt configuration and container must already be set when setup runs.
 */
package app.keyboard

import android.view.View
import android.widget.ImageView
import app.analytics.events.AnalyticsEvent
import app.ralvidex.data.RateUsFakeDoorRepositoryImpl
import app.ui.click.DispatchClickListener
import app.ui.click.SwitchClickListener
import com.gardazo.fonts.AppPreferences
import com.gardazo.fonts.R
import extensions.show
import java.util.Date

class RateUsPromptSetup(private val service: LegacyFontsInputMethodService) {

    suspend fun setup() {
        // Reads whatever configuration the service holds at call time; a fetch that completes
        // later is not seen by this call.
        if (service.rateUsFakeDoorPromptConfiguration.enabled.not()) return

        // Don't show the rate us prompt while the keyguard is locked.
        if (service.isKeyguardLocked(service.container!!.context)) return
        // The getters below live on the concrete repository type, so the repository must be that
        // implementation for the cast to succeed.
        val rateUsFakeDoorRepository = service.getRateUsFakeDoorRepository() as RateUsFakeDoorRepositoryImpl
        // Once submitted, the prompt never shows again, and it never shows before it has been
        // triggered.
        if (rateUsFakeDoorRepository.getIsRateUsFakeDoorPromptSubmitted()) return
        if (rateUsFakeDoorRepository.getIsRateUsFakeDoorPromptTriggered().not()) return
        // This passes only once the next show date is now or already past, for example after a
        // postpone has moved it forward.
        if (rateUsFakeDoorRepository.getRateUsPromptNextShowDate().after(Date())) return
        // "Rate in store" stores a far-future last review prompt date, so it doesn't come back.
        if (AppPreferences(service).reviewPromptDate.after(Date())) return

        val container = service.container!!

        // Don't show the rate us prompt while the blur view is visible.
        if (container.findViewById<View>(R.id.blur_view).visibility == View.VISIBLE) return

        val promptContainer: View = container.findViewById(R.id.rate_us_prompt)
        promptContainer.show()

        // The event is logged only after every check has passed and the prompt is visible.
        service.eventLogger.log(AnalyticsEvent.RamenSetupCompleted)

        // Pairs each star view with its rating from 1 to 5, so a listener can tell which star was
        // tapped.
        val stars = listOf(
                container.findViewById<ImageView>(R.id.rate_us_star_1) to 1,
                container.findViewById<ImageView>(R.id.rate_us_star_2) to 2,
                container.findViewById<ImageView>(R.id.rate_us_star_3) to 3,
                container.findViewById<ImageView>(R.id.rate_us_star_4) to 4,
                container.findViewById<ImageView>(R.id.rate_us_star_5) to 5
        )

        stars.forEach {
            // Every star's listener receives the whole list plus its own pair.
            it.first.setOnClickListener(SwitchClickListener(stars, it, 3))
        }

        val submitButton = container.findViewById<View>(R.id.rate_us_prompt_submit)
        // The submit listener shares the same star list as the star listeners.
        submitButton.setOnClickListener(DispatchClickListener(stars, service, 9))

        val dismissButton = container.findViewById<View>(R.id.rate_us_prompt_dismiss)
        // The dismiss listener receives the service rather than the star list.
        dismissButton.setOnClickListener(ActionClickListener2(service, 12))
    }
}
