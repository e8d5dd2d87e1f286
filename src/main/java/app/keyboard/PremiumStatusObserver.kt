package app.keyboard

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes the user's premium status and refreshes the keyboard on each change.
 */
internal class PremiumStatusObserver(private val host: LegacyFontsInputMethodService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each value goes to PremiumFilterCollector, which wraps the status collector. Collection
        // lasts until the flow ends or the scope is cancelled.
        host.isUserPremiumUseCase.load().collect(PremiumFilterCollector(PremiumStatusCollector(host), host))
    }

}

internal class PremiumStatusCollector(private val host: LegacyFontsInputMethodService) : FlowCollector<Boolean> {


    override suspend fun emit(value: Boolean) {
        // The premium flag is stored as hasPendingChange before emoji visibility is recomputed.
        host.hasPendingChange = value
        host.updateFontLocks()
        // A premium user sees no daily fonts unlock prompt.
        if (value) host.dailyFontsUnlockPromptOverlay?.isVisible = false
    }

}
