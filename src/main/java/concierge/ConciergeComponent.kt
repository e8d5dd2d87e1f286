/*
 * Public contract for a component that exposes oracle, legal, purchase, support and other services
 * alongside a setup process. Progress can be observed through setupStatus, and setup() suspends
 * until it produces a result.
 */
package concierge

import app.billing.PurchaseManager
import com.dormevan.concierge.Concierge
import app.result.Result
import legal.Legal
import app.oracle.OracleClient
import pico.Pico
import support.CustomerSupport

public interface ConciergeComponent {

    public val oracle: OracleClient

    public val setupStatus: kotlinx.coroutines.flow.StateFlow<SetupStatus>

    public val legal: Legal

    public val monopoly: PurchaseManager

    public val concierge: Concierge

    public val pico: Pico

    public val customerSupport: CustomerSupport

    public sealed class SetupStatus {
        data class Loading(val progress: Double) : SetupStatus()
        data class Loaded(val result: SetupResult) : SetupStatus()
        data class Error(val error: String) : SetupStatus()
        data class TemporaryError(val error: String) : SetupStatus()
    }

    /**
     * The Result type limits the outcome to Error or Loaded, so Loading and TemporaryError can
     * never be returned here.
     */
    public suspend fun setup(): Result<SetupStatus.Error, SetupStatus.Loaded>

    public enum class SetupResult {
        SUCCESS,
        UPDATE_REQUIRED,
        UPDATE_SUGGESTED,
    }

    /**
     * By default there are three retries and a five-second fast-setup timeout, and
     * initialSetupTimeoutSeconds is null.
     */
    public data class SetupOptions(
        val callSetupFromInit: Boolean = true,
        val retries: Int = 3,
        val doFastSetupWhenCacheExists: Boolean = true,
        val fastSetupTimeoutSeconds: Int = 5,
        val initialSetupTimeoutSeconds: Int? = null,
    )
}
