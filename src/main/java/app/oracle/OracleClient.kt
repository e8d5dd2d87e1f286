/*
 * Declares the client contract for the oracle backend: cached settings and user, setup state
 * published as StateFlows, a repository for individual calls, and suspending setup and settings
 * download.
 */
package app.oracle

import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService
import com.dormevan.oracle.api.OracleService.OracleResponse
import app.install.InstallManager
import kotlinx.coroutines.flow.StateFlow
import result.Result
import kotlin.reflect.KClass

interface OracleClient {

    val currentSettings: OracleService.Settings?
    val currentUser: OracleService.User?
    val isSetup: Boolean
    val repository: OracleRepository
    val safeSetup: StateFlow<OracleResponse?>
    val setup: StateFlow<OracleResponse>

    val installManager: InstallManager

    fun <T : Any> safeAppSettings(type: KClass<T>): T?

    fun start()

    suspend fun setup()

    /**
     * Takes a retry count and a handler that receives the result; the return type is nullable, so
     * callers must handle getting no result.
     */
    suspend fun downloadSettings(
        retryCount: Int,
        setupHandler: (Result<OracleResponse, ErrorResponse>) -> Unit
    ): Result<OracleResponse, ErrorResponse>?
}
