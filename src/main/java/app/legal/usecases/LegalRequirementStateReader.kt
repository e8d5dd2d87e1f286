package app.legal.usecases

import legal.LegalRequirementsManager

// kind picks which of the manager's states is read.
internal class LegalRequirementStateReader(
    private val legalRequirementsManager: LegalRequirementsManager,
    private val kind: Int,
) {
    /**
     * Only kind 0 reads the terms state; every other value, including 1, reads the privacy state.
     */
    suspend operator fun invoke(): Boolean {
        return when (kind) {
            0 -> legalRequirementsManager.readTermsState()
            else -> legalRequirementsManager.readPrivacyState()
        }
    }
}
