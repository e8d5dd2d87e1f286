/*
 * Declares the operations for reading terms-of-service and privacy-notice state, deciding whether
 * either prompt is due, and recording the user's responses, with each write returning a
 * DataError-typed Result.
 */
package legal

import model.DataError
import model.PrivacyNotice
import model.TermsOfService
import app.result.Result

interface Legal {

    /**
     * The return type is nullable, though LegalImpl always returns a value.
     */
    fun getLegalState(): TermsOfService?

    fun getLegalInfo(): PrivacyNotice

    suspend fun shouldShowPrivacyNotice(): Boolean

    suspend fun shouldAcceptNewToSVersion(): Boolean

    suspend fun acceptTermsOfService(): Result<DataError, Unit>

    suspend fun notifyTermsOfServiceNotificationDismissed(): Result<DataError, Unit>

    suspend fun notifyPrivacyNoticeAcknowledgedAndToSAccepted(): Result<DataError, Unit>
    
    suspend fun acknowledgePrivacyNotice(): Result<DataError, Unit>
    
    suspend fun dismissPrivacyNotice(): Result<DataError, Unit>

    suspend fun clearToSHistory(): Result<DataError, Unit>
    
}
