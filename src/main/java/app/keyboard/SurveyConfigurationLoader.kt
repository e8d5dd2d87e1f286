/*
 * Runs SurveyConfigurationFetcher on the IO dispatcher. The fetcher itself is the withContext
 * block and receives the new scope.
 */
package app.keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SurveyConfigurationLoader(private val host: LegacyFontsInputMethodService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, SurveyConfigurationFetcher(host))
    }

}
