package app.legal.usecases

import app.result.Result
import fonts.error.FontsError
import legal.LegalRequirementsManager

// kind picks which of the manager's calls is made.
class LegalRequirementStateReader(
    val legalRequirementsManager: LegalRequirementsManager,
    private val kind: Int,
) {
    /**
     * Kind 0 acknowledges the privacy notice, kind 2 records that the terms notice was dismissed;
     * every other value, including 1, accepts the terms of service.
     */
    suspend fun readState(): Result<FontsError, Unit> {
        return when (kind) {
            0 -> legalRequirementsManager.acknowledgePrivacyNotice()
            2 -> legalRequirementsManager.notifyTermsOfServicesDismissed()
            else -> legalRequirementsManager.acceptTermsOfServices()
        }
    }
}
