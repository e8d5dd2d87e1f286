/*
 * Decides which legal notice state applies to the user. Anonymous users get FirstTime without any
 * further manager calls. For everyone else, the terms-of-service flag and the privacy flag from
 * the manager are combined into one of four values.
 */
package app.legal.usecases

import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue.FirstTime
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue.NothingChanged
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue.PrivacyChanged
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue.TosAndPrivacyChanged
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue.TosChanged
import legal.LegalRequirementsManager
import legal.CheckLegalRequirementsUseCase

internal class CheckLegalRequirementsUseCaseImpl(
    private val legalRequirementsManager: LegalRequirementsManager,
) : CheckLegalRequirementsUseCase {
    override suspend fun checkChanges(): LegalRequirementValue {
        // Because this check comes first, the manager's terms and privacy queries run only for
        // users who are not anonymous.
        return if (legalRequirementsManager.isAnonymousUser) {
            FirstTime
        } else {
            val tosChanged = legalRequirementsManager.shouldAcceptNewToSVersion()
            val privacyChanged = legalRequirementsManager.getShouldShowPrivacyNotice()

            // The both-changed branch has to come first, because when both flags are true the
            // single-flag branches would also match. For example, tos=true and privacy=false gives
            // TosChanged, while both false gives NothingChanged.
            when {
                tosChanged && privacyChanged -> TosAndPrivacyChanged
                tosChanged -> TosChanged
                privacyChanged -> PrivacyChanged
                else -> NothingChanged
            }
        }
    }
}
