/*
 * Implements Legal by reading every value through injected lambdas on each call, so results follow
 * the current values and not ones captured at construction. Two checks decide whether a prompt is
 * due, and the matching accept and acknowledge methods run them first, returning success without
 * writing when nothing is due. Writes go either to injected suspend callbacks or to LegalStorage.
 * Storage failures carry no detail and are turned into DataError.Persistence. Only failures from
 * acceptTos, acknowledgePrivacy and notifyBoth are reported through the tagged logger; the other
 * failures are returned without logging.
 */
package legal

import java.time.LocalDateTime
import logging.DebugLogger
import logging.LogEvent
import model.DataError
import model.PrivacyNotice
import model.TermsOfService
import reporting.report
import app.result.Result
import tagging.withTags

class LegalImpl(
    logger: DebugLogger,
    val storage: LegalStorage,

    val tosVersion: () -> String,
    val userKey: () -> String,
    val timestamp: () -> LocalDateTime,
    val lastAcceptedVersion: () -> String?,
    val featureEnabled: () -> Boolean,
    val privacyVersion: () -> String,
    val currentVersion: () -> String,
    val storedVersion: () -> String?,
    val tosNotified: () -> Boolean,

    val acceptTos: suspend (String?) -> Result<DataError, Unit>,
    val acknowledgePrivacy: suspend (String) -> Result<DataError, Unit>,
    val notifyBoth: suspend (String?, String) -> Result<DataError, Unit>,
    val clearHistoryCallback: suspend () -> Result<DataError, Unit>,
    val dismissCallback: suspend () -> Result<DataError, Unit>,

): Legal {

    private val logger = logger.withTags("legal")

    override fun getLegalState(): TermsOfService? {
        return TermsOfService(userKey(), tosVersion(), timestamp())
    }

    override fun getLegalInfo(): PrivacyNotice {
        return PrivacyNotice(currentVersion(), privacyVersion())
    }

    override suspend fun shouldShowPrivacyNotice(): Boolean {
        // Both conditions must hold: for example, stored null, current "2" and tosNotified true
        // gives true, while matching versions give false whatever tosNotified returns.
        return (currentVersion() != storedVersion() && tosNotified())
    }

    override suspend fun shouldAcceptNewToSVersion(): Boolean {
        val key = userKey()
        // Storage is queried only when both cheap checks pass; otherwise the result is false with
        // no storage call.
        return if (key != lastAcceptedVersion() && featureEnabled()) {
            !storage.hasAcceptedVersion(key)
        } else {
            false
        }
    }

    override suspend fun acceptTermsOfService(): Result<DataError, Unit> {
        // Returns success when the check finds nothing due, so acceptTos is never called in that
        // case.
        if (!shouldAcceptNewToSVersion()) {
            return Result.Success(Unit)
        }
        val result = acceptTos(userKey())
        if (result is Result.Failure) {
            logger.report(
                listOf("tos", "error"),
                LogEvent.Level.ERROR,
                "Unable to accept terms of service.",
                error = result.error.toParams()
            )
        }
        // The failure is returned unchanged after reporting, so callers still see the original
        // DataError.
        return result
    }

    override suspend fun notifyTermsOfServiceNotificationDismissed(): Result<DataError, Unit> {
        // Storage failures are reported as a persistence error.
        return when (val result = storage.storeNotificationDismissal(userKey())) {
            is Result.Failure -> Result.Failure(DataError.Persistence)
            is Result.Success -> result
        }
    }

    override suspend fun notifyPrivacyNoticeAcknowledgedAndToSAccepted(): Result<DataError, Unit> {
        // Unlike the single-step methods, this calls notifyBoth without checking either gate.
        val result = notifyBoth(userKey(), currentVersion())
        if (result is Result.Failure) {
            logger.report(
                listOf("tosAndPp", "error"),
                LogEvent.Level.ERROR,
                "Unable to acknowledge privacy notice and to accept terms of service.",
                error = result.error.toParams()
            )
        }
        return result
    }

    override suspend fun acknowledgePrivacyNotice(): Result<DataError, Unit> {
        // Returns success without acknowledging when the notice is not due.
        if (!shouldShowPrivacyNotice()) {
            return Result.Success(Unit)
        }
        val result = acknowledgePrivacy(currentVersion())
        if (result is Result.Failure) {
            logger.report(
                listOf("pp", "error"),
                LogEvent.Level.ERROR,
                "Unable to acknowledge privacy notice.",
                error = result.error.toParams()
            )
        }
        return result
    }

    override suspend fun dismissPrivacyNotice(): Result<DataError, Unit> {
        // Passes straight through to dismissCallback, with no gate and no logging.
        return dismissCallback()
    }

    override suspend fun clearToSHistory(): Result<DataError, Unit> {
        // History in storage is cleared first, and clearHistoryCallback runs only if that
        // succeeds; otherwise the callback is skipped.
        return if (storage.clearHistory() is Result.Failure) {
            Result.Failure(DataError.Persistence)
        } else {
            clearHistoryCallback()
        }
    }

}
