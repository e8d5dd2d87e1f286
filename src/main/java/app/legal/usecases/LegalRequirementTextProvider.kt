package app.legal.usecases

import legal.LegalRequirementsManager

// kind picks which of the manager's links is returned.
class LegalRequirementTextProvider(
    val legalRequirementsManager: LegalRequirementsManager,
    private val kind: Int,
) {
    /**
     * Only kind 1 gives the terms link; every other value, including 0, gives the privacy link.
     */
    operator fun invoke(): String {
        return when (kind) {
            1 -> legalRequirementsManager.getTermsOfServiceUrl()
            else -> legalRequirementsManager.getPrivacyNoticeUrl()
        }
    }
}
