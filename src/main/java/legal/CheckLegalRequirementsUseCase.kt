package legal

import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue

/**
 * Tells which legal texts changed since the user last accepted them.
 */
interface CheckLegalRequirementsUseCase {
    suspend fun checkChanges(): LegalRequirementValue
}
