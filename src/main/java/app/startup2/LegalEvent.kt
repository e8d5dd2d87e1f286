/*
 * Legal screen events: open a URL, go to a destination, or finish.
 */
package app.startup2

import com.gardazo.fonts.app.startup.entities.OnboardingDestination

sealed class LegalEvent {
    data class OpenUrlInBrowser(val url: String) : LegalEvent()

    data class NavigateToNextOnboardingScreen(val destination: OnboardingDestination) : LegalEvent()

    object Finished : LegalEvent()
}
