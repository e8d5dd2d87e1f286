/*
 * Adapts the Legal service to LegalRequirementsManager, passing most calls straight to the lazily
 * obtained service and mapping its Result<DataError, Unit> outcomes to Result<FontsError, Unit>
 * through toLegalResult. A failed privacy notice acknowledgement records its time in
 * lastPrivacyNoticeTime, which getShouldShowPrivacyNotice reads to hide the notice for five
 * seconds instead of returning an error. Whether the user is anonymous comes from the Oracle
 * client's setup value.
 */
package legal2

import app.oracle.OracleClient
import com.dormevan.oracle.api.OracleService
import dagger.Lazy
import app.logging.EventLogger
import fonts.error.FontsError
import app.result.Result
import java.time.LocalDateTime
import legal.Legal
import legal.LegalRequirementsManager
import app.logging.ResultReporter
import model.DataError

/**
 * Default implementation for [LegalRequirementsManager]
 *
 * @property lazyLegal a lazy of [Legal] service delegating all the calls to the service
 * @property lazyOracle a lazy of [OracleClient] service delegating to obtain data about the user status
 */
internal class LegalRequirementsManagerImpl(
    private val lazyLegal: Lazy<Legal>,
    private val lazyOracle: Lazy<OracleClient>,
    private val reporter: EventLogger?
) : LegalRequirementsManager {

    /**
     * Goes through the Dagger Lazy on each access, so the service is not obtained until a method
     * first needs it.
     */
    private val legalRepository: Legal get() = lazyLegal.get()

    /**
     * Throws NullPointerException when the service has no legal state; getTermsOfServiceUrl has
     * the same precondition.
     */
    override fun getTosEffectiveDate(): LocalDateTime = legalRepository.getLegalState()!!.effectiveDateUTC

    override val isAnonymousUser: Boolean
        get() {
            // The cast throws if setup.value is not an OracleResponse; the user counts as
            // anonymous when no terms version was accepted.
            val userData = lazyOracle.get().setup.value as OracleService.OracleResponse
            return userData.me.termsOfService.lastAcceptedVersion == null
        }

    /**
     * Set only after a failed acknowledgement and never cleared; null means no failure has been
     * recorded.
     */
    private var lastPrivacyNoticeTime: LocalDateTime? = null

    override suspend fun acknowledgePrivacyNotice(): Result<FontsError, Unit> {
        val result =
            toLegalResult(legalRepository.acknowledgePrivacyNotice()).also { result ->
                if (result is Result.Failure) {
                    // Instead of propagating error in case of failure we use this check time
                    lastPrivacyNoticeTime = LocalDateTime.now()
                }
            }
        return result
    }

    override suspend fun acceptLegalRequirements(): Result<FontsError, Unit> {
        return toLegalResult(legalRepository.notifyPrivacyNoticeAcknowledgedAndToSAccepted())
    }

    override suspend fun getShouldShowPrivacyNotice(): Boolean {
        // Example: after a failure recorded at time t, this returns false until t plus five
        // seconds; after that, or with no recorded failure, the service decides.
        return if (lastPrivacyNoticeTime?.plusSeconds(5)?.isAfter(LocalDateTime.now()) == true)
            false
        else
            legalRepository.shouldShowPrivacyNotice()
    }

    override suspend fun acceptTermsOfServices(): Result<FontsError, Unit> =
        toLegalResult(legalRepository.acceptTermsOfService())

    override fun getTermsOfServiceUrl(): String = legalRepository.getLegalState()!!.url

    override suspend fun notifyTermsOfServicesDismissed(): Result<FontsError, Unit> =
        toLegalResult(legalRepository.notifyTermsOfServiceNotificationDismissed())

    override fun getPrivacyNoticeUrl(): String = legalRepository.getLegalInfo().url

    override suspend fun shouldAcceptNewToSVersion(): Boolean =
        legalRepository.shouldAcceptNewToSVersion()

    private fun toLegalResult(result: Result<DataError, Unit>): Result<FontsError, Unit> {
        // Both success and failure results go through ResultReporter with the optional reporter
        // before being returned.
        return when (result) {
            is Result.Failure -> {
                val error: DataError = result.error
                // Every failure becomes CRITICAL in the LEGAL category, whatever its kind; only
                // the numeric domain differs.
                val severity: FontsError.Severity = FontsError.Severity.CRITICAL
                val category: FontsError.Category = FontsError.Category.LEGAL

                // Server errors and parsing map to 2, connectivity to 3, persistence to 4, unknown
                // to 1; the error's text is both the message and the wrapped exception's message.
                val code: Int = when (error) {
                    is DataError.ServerError, DataError.Parsing -> 2
                    DataError.Connectivity -> 3
                    DataError.Persistence -> 4
                    DataError.Unknown -> 1
                }

                Result.Failure(
                    FontsError(
                        severity = severity,
                        category = category,
                        domain = code,
                        message = error.toString(),
                        throwable = IllegalStateException(error.toString())
                    )
                )
            }
            is Result.Success -> Result.Success(Unit)
        }.also { ResultReporter.report(it, reporter) }
    }

    companion object
}
