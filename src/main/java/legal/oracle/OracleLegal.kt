/*
 * Wires the legal service to the oracle client. Each lambda reads oracle.setup.value when it is
 * called, so the service sees the setup as it is at that moment. The accept, acknowledge and
 * notify calls build a new acceptor on the oracle for each call, and a null terms version is
 * passed on as an empty string.
 */
package legal.oracle

import app.oracle.OracleClient
import legal.Legal
import legal.LegalImpl
import legal.LegalStorage
import logging.DebugLogger

/** Builds the [Legal] service on the oracle's setup values and user calls. */
object OracleLegal {
    @JvmStatic
    fun create(oracle: OracleClient, logger: DebugLogger, storage: LegalStorage): Legal =
        LegalImpl(
            logger,
            storage,
            tosVersion = TermsUrlReader(oracle),
            userKey = LegalVersionReader(oracle),
            timestamp = EffectiveDateReader(oracle),
            lastAcceptedVersion = { oracle.setup.value.me.termsOfService.lastAcceptedVersion },
            featureEnabled = TermsNotificationReader(oracle),
            privacyVersion = PrivacyUrlReader(oracle),
            currentVersion = { oracle.setup.value.settings.privacyVersion },
            storedVersion = { oracle.setup.value.me.privacyNotice.lastAcknowledgedVersion },
            tosNotified = PrivacyNotificationReader(oracle),
            acceptTos = { version -> TermsOfServiceAcceptor(oracle)(version.orEmpty()) },
            acknowledgePrivacy = { version -> PrivacyNoticeAcceptor(oracle)(version) },
            notifyBoth = { terms, notice -> LegalAcceptor(oracle)(terms.orEmpty(), notice) },
            clearHistoryCallback = { PendingLegalFetcher(oracle)() },
            dismissCallback = { LegalStatusFetcher(oracle)() },
        )
}
