package app.oracle

import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService
import com.dormevan.oracle.api.OracleService.OracleResponse
import ks.w0_2
import result.Result
import kotlin.reflect.KClass

interface OracleClient {

    /**
     * Both are nullable, so callers must handle a missing value.
     */
    val currentSettings: OracleService.Settings?
    val currentUser: OracleService.User?
    val isSetup: Boolean
    val repository: OracleRepository
    val safeSetup: w0_2<OracleResponse>
    val setup: w0_2<OracleResponse>

    val installManager: InstallManager

    fun <T : Any> safeAppSettings(type: KClass<T>): T?

    fun start()

    suspend fun setup()

    /**
     * Can return null as well as a Success or Failure, and callers must handle all three.
     */
    suspend fun downloadSettings(
        timeout: Int,
        setupHandler: (Result<OracleResponse, ErrorResponse>) -> Unit
    ): Result<OracleResponse, ErrorResponse>?
}
