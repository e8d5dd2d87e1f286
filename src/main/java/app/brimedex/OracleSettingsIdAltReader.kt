package app.brimedex

import app.oracle.OracleClient

/**
 * Returns the `j` field of the current setup's settings, or an empty string when the
 * response or settings object is absent.
 */
class OracleSettingsIdAltReader(
    private val service: OracleClient
) : () -> String {
    /**
     * Falls back to an empty string, so the result is never null.
     */
    override fun invoke(): String =
        service.safeSetup.value?.settings?.privacyRequestEmailCC ?: ""
}
