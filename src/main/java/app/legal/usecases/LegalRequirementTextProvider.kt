package app.legal.usecases

import legal.LegalRequirementsManager

// kind picks which of the manager's texts is returned.
internal class LegalRequirementTextProvider(
    private val legalRequirementsManager: LegalRequirementsManager,
    private val kind: Int,
) {
    /**
     * Only kind 1 gives the terms text; every other value, including 0, gives the privacy text.
     */
    operator fun invoke(): String {
        return when (kind) {
            1 -> legalRequirementsManager.getTermsText()
            else -> legalRequirementsManager.getPrivacyText()
        }
    }
}
