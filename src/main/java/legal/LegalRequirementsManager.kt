package legal

import app.result.Result
import fonts.error.FontsError
import java.time.LocalDateTime

/**
 * The user's standing towards the terms of service and the privacy notice, and the calls that
 * accept or dismiss them.
 */
interface LegalRequirementsManager {
    /** True while the user has accepted no terms version yet. */
    val isAnonymousUser: Boolean

    fun getTosEffectiveDate(): LocalDateTime

    fun getTermsOfServiceUrl(): String

    fun getPrivacyNoticeUrl(): String

    suspend fun shouldAcceptNewToSVersion(): Boolean

    suspend fun getShouldShowPrivacyNotice(): Boolean

    suspend fun acceptLegalRequirements(): Result<FontsError, Unit>

    suspend fun acceptTermsOfServices(): Result<FontsError, Unit>

    suspend fun acknowledgePrivacyNotice(): Result<FontsError, Unit>

    suspend fun notifyTermsOfServicesDismissed(): Result<FontsError, Unit>
}
