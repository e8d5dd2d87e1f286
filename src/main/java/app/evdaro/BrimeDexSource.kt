/*
 * Source contract for fetching secret menu flags and loading current settings.
 */
package app.evdaro

import flags.SecretMenuFlags
import result.Result

interface BrimeDexSource {

    suspend fun fetchFlags(): Result<SecretMenuFlags, Boolean>

    suspend fun fetchCurrentSettings()
}
