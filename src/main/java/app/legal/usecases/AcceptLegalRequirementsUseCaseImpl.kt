/*
 * Accepts the legal requirements through the manager and logs an analytics event only when that
 * call returns Result.Success. Because the logging runs inside also, the manager's result is
 * returned unchanged.
 */
package app.legal.usecases

import app.analytics.events.AnalyticsEvent
import legal.LegalRequirementsManager
import app.logging.EventLogger
import app.result.Result
import remote.AcceptLegalRequirementsUseCase

internal class AcceptLegalRequirementsUseCaseImpl(
    private val legalRequirementsManager: LegalRequirementsManager,
    private val analytics: EventLogger,
) : AcceptLegalRequirementsUseCase {
    override suspend operator fun invoke() = legalRequirementsManager.acceptLegalRequirements().also {
        if (it is Result.Success) analytics.log(AnalyticsEvent.ClipboardTabViewed)
    }
}
