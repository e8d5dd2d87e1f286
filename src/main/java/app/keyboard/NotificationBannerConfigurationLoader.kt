/*
 * Runs NotificationBannerConfigFetch for the host and suspends until fetch returns. The passed
 * scope is unused.
 */
package app.keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the notification banner configuration on the IO dispatcher.
 */

internal class NotificationBannerConfigurationLoader(private val host: LegacyFontsInputMethodService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext resumes on the caller's dispatcher once fetch returns.
        withContext(Dispatchers.IO) { NotificationBannerConfigFetch(host).fetch() }
    }

}
