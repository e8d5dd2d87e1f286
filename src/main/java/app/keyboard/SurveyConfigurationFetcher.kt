/*
 * Calls the survey configuration use case and stores its result on the host.
 */
package app.keyboard

import kotlinx.coroutines.CoroutineScope

internal class SurveyConfigurationFetcher(private val host: LegacyFontsInputMethodService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.surveyConfiguration = host.getSurveyConfigurationUseCase.invoke()
    }

}
