package app.brimedex

import app.oracle.OracleClient

/**
 * Returns the `i` field of the current setup's settings, or an empty string when the
 * response or settings object is absent.
 */
class OracleSettingsIdReader(
    private val service: OracleClient
) : () -> String {
    /**
     * Reads safeSetup's value on each call, so results follow later setup changes.
     */
    override fun invoke(): String =
        service.safeSetup.value?.settings?.privacyRequestEmail ?: ""
}
