package com.dormevan.ramen

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import applifecycle.AppLifecycleObserver

import c3.n0_2

import com.dormevan.base.lifecycle.CurrentActivityProvider
import com.dormevan.oracle.api.OracleService
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

import com.dormevan.concierge.Concierge

import support.CustomerSupport

import dispatchers.DispatcherProvider

import experiments.ExperimentsSegmentReceivedManager

import extensions.logDebugInfo
import extensions.toErrorDescription
import extensions.toErrorType

import gimmefive.GimmeFive

import kotlinx.coroutines.launch

import legal.Legal

import logging.DebugLogger
import logging.LogEvent

import metadata.Metadata

import monopoly.Monopoly

import mr.b2_2
import mr.g0_2
import mr.g_2
import mr.t_2

import networking.ApiResponse

import app.oracle.OracleClient as Oracle

import app.result.Result as Outcome

import pico.Pico

import pr.d_2
import pr.e_2
import pr.k0_2
import pr.s_2
import pr.w0_2

import ramen.Ramen
import ramen.RamenConfig

import theirs.Theirs

import vm.b_2

@Keep
internal class RamenImpl(
    context: Application,
    config: RamenConfig,
    dispatcherProvider: DispatcherProvider,
    private val debugLogger: DebugLogger,
    override val concierge: Concierge,
    override val oracle: Oracle,
    override val legal: Legal,
    val theirs: Theirs,
    private val currentActivityProvider: CurrentActivityProvider,
    val gimmeFive: GimmeFive,
    monopoly: Monopoly?,
    override val customerSupport: CustomerSupport,
    override val pico: Pico,
    private val experimentsSegmentReceivedManager: ExperimentsSegmentReceivedManager
) : Ramen {

    private var ramenSetupResultDeferred: t_2<Outcome<Ramen.SetupStatus.Error, Ramen.SetupStatus.Success>>? =
        null

    private val _monopoly: Monopoly? = monopoly

    private val scope = n0_2.f(dispatcherProvider.dispatcher())

    val appLifecycleObserver: AppLifecycleObserver = config.appLifecycleObserver

    private val setupOptions = config.setupOptions

    /**
     * Starts at Loading(0.0); setup moves it to 0.1, then 1.0, then to Success or Error.
     */
    private val _setupStatus: k0_2<Ramen.SetupStatus> = n3.b_2.c<Ramen.SetupStatus>(Ramen.SetupStatus.Loading(0.0))

    /**
     * Throws when this instance was built with a null Monopoly, so callers must not read it unless
     * Monopoly is enabled in the configuration.
     */
    override val monopoly: Monopoly
        get() = _monopoly
            ?: throw IllegalStateException("Trying to retrieve monopoly even though it is disabled. Double check your Ramen configuration!")

    override val setupStatus: w0_2<Ramen.SetupStatus>
        get() = _setupStatus

    init {
        debugLogger.logDebugInfo(tags = b_2.C("instantiated"), message = "Sent when Ramen is instantiated.")

        // Initializes the dependencies.
        g_2.r { initDependencies() }

        // The result of this setup is not returned to anyone; observers read it through
        // setupStatus, and later setup() calls reuse it.
        if (setupOptions.setupOnInit) {
            scope.launch {
                setup()
            }
        }

        updateSecurityProviderAsync(context)
    }

    private suspend fun initDependencies() {
        // oracle.setup() runs before oracle.start(), with segment observation and Monopoly
        // initialization in between; Monopoly is skipped when disabled.
        appLifecycleObserver.observe()
        oracle.setup()
        theirs.start()
        experimentsSegmentReceivedManager.scope.launch {
            experimentsSegmentReceivedManager.observeSegments()
        }
        _monopoly?.initialize()
        oracle.start()
    }

    /**
     * Updates the security provider asynchronously.
     */
    private fun updateSecurityProviderAsync(context: Context) {
        val tag = "updateSecurityProvider"
        val event = LogEvent(tags = b_2.C(tag))
        debugLogger.logger().log(event, null)
        // Both outcomes are reported twice, to Pico and to the debug log, under the same event
        // tag.
        ProviderInstaller.installIfNeededAsync(
            context,
            object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                    debugLogger.logger().logSuccess(event, null)
                    pico.registerPhenomenon("security_provider_installer_success")
                }

                override fun onProviderInstallFailed(i: Int, intent: Intent?) {
                    // Records whether Google Play services reports this error code as one the user
                    // can resolve.
                    val isUserResolvable =
                        GoogleApiAvailability.getInstance().isUserResolvableError(i)

                    pico.registerPhenomenon(
                        "security_provider_installer_failure", mapOf("isUserResolvable" to isUserResolvable)
                    )
                    val metadata = Metadata()
                    metadata.map.put("isUserResolvable", isUserResolvable)
                    debugLogger.logger().logError(event.copy(metadata = metadata), null)
                }
            }
        )
    }


    override suspend fun setup(): Outcome<Ramen.SetupStatus.Error, Ramen.SetupStatus.Success> {
        // Once setup has succeeded, later calls return the stored Success without contacting the
        // server again.
        _setupStatus.value.let {
            if (it is Ramen.SetupStatus.Success) {
                return Outcome.Success(it)
            }
        }
        ramenSetupResultDeferred?.y0()?.let {
            // Another setup is already running: return its result.
            debugLogger.logDebugInfo(
                tags = b_2.D("setup", "concurrent-init"),
                message = "Ramen setup was called more than once concurrently."
            )
            return it
        }

        val tag = "setup"

        val logEvent = LogEvent(tags = b_2.C(tag), message = "Ramen setup started.")
        debugLogger.logger().log(logEvent, null)

        // Set before the download starts, so a call arriving while this one is suspended takes the
        // branch above instead of starting a second download.
        ramenSetupResultDeferred = n0_2.e()

        _setupStatus.value = Ramen.SetupStatus.Loading(0.1)

        val safeSetupResult = oracle.safeSetup.value
        // The stored safe-setup value is used only when the oracle already holds one and the
        // options enable it; otherwise it is ignored even if present.
        val useSafeSetupResult = safeSetupResult != null && setupOptions.useSafeSetup

        val downloadSettingsResult = if (useSafeSetupResult) {
            // Seconds are converted to milliseconds, e.g. a delay of 5 becomes 5000.
            b2_2.c(setupOptions.safeSetupDelaySeconds * 1000L) {
                oracle.downloadSettings(retryCount = setupOptions.retries) { response ->
                    if (response is ApiResponse.Failure) {
                        _setupStatus.value = Ramen.SetupStatus.Failure(error = response.error.toErrorDescription())
                    }
                }
            }
        } else {
            setupOptions.timeoutSeconds?.let { actualTimeoutSeconds ->
                b2_2.c(actualTimeoutSeconds * 1000L) {
                    oracle.downloadSettings(retryCount = setupOptions.retries) { response ->
                        if (response is ApiResponse.Failure) {
                            _setupStatus.value = Ramen.SetupStatus.Failure(error = response.error.toErrorDescription())
                        }
                    }
                }
            } ?: oracle.downloadSettings(retryCount = setupOptions.retries) { response ->
                if (response is ApiResponse.Failure) {
                    _setupStatus.value = Ramen.SetupStatus.Failure(error = response.error.toErrorDescription())
                }
            }
        }

        _setupStatus.value = Ramen.SetupStatus.Loading(1.0)

        // Fallback order: the freshly downloaded model, then the stored safe-setup value if
        // enabled, else null, which ends setup with an Error.
        val setupModel = if (downloadSettingsResult is ApiResponse.Success) {
            downloadSettingsResult.value
        } else if (useSafeSetupResult) {
            safeSetupResult
        } else {
            null
        }
        val result = if (setupModel == null) {
            val errorType: String
            val errorDescription: String
            if (downloadSettingsResult is ApiResponse.Failure) {
                errorType = downloadSettingsResult.error.toErrorType()
                errorDescription = downloadSettingsResult.error.toErrorDescription()
            } else {
                // Reached when no model was obtained and the download result is not a Failure.
                errorType = "successWithNullSetupModel"
                errorDescription = "Response is success, but setupModel is null"
            }
            val metadata = Metadata()
            metadata.put(ERROR_TYPE_KEY, errorType)
            metadata.put(ERROR_DESCRIPTION_KEY, errorDescription)
            debugLogger
                .logger()
                .logError(
                    logEvent.copy(
                        level = LogEvent.Level.ERROR,
                        message = "Ramen setup returned an error.",
                        metadata = metadata
                    ),
                    null
                )

            val error = Ramen.SetupStatus.Error(error = errorDescription).also {
                _setupStatus.value = it
            }
            Outcome.Failure(error)
        } else {
            // Maps every server force-update behaviour onto an update status; adding a behaviour
            // requires a new branch here.
            val updateStatus =
                when (setupModel.forceUpdater.behaviour) {
                    OracleService.ForceUpdater.Behaviour.DO_NOTHING ->
                        Ramen.UpdateStatus.SUCCESS
                    OracleService.ForceUpdater.Behaviour.SUGGEST_UPDATE ->
                        Ramen.UpdateStatus.UPDATE_SUGGESTED
                    OracleService.ForceUpdater.Behaviour.FORCE_UPDATE ->
                        Ramen.UpdateStatus.UPDATE_REQUIRED
                }

            // Suspends on the safe setup flow, filtered to the downloaded response.
            g0_2.k(s_2(SetupResponseFlow(oracle.safeSetup, setupModel)))

            val setupStatusSuccess =
                Ramen.SetupStatus.Success(updateStatus).also {
                    _setupStatus.value = it
                }
            debugLogger.logger().logSuccess(
                logEvent.copy(
                    message = "Ramen setup completed with success."
                ),
                null
            )
            Outcome.Success(setupStatusSuccess)
        }


        // Hands this result to any concurrent caller, then clears the field so a later call after
        // an Error downloads again; after a Success the check at the top returns early instead.
        ramenSetupResultDeferred?.k0(result)
        ramenSetupResultDeferred = null
        return result
    }

    companion object {
        private const val ERROR_TYPE_KEY = "errorType"
        private const val ERROR_DESCRIPTION_KEY = "errorDescription"
        private const val RETRIES_KEY = "retries"
        private const val WARMUP_ERRORS_KEY = "warmupErrors"

        private const val CONCIERGE_SECOND_WARMUP_DELAY = 5000L
        private const val CONCIERGE_REPETITIVE_WARMUP_DELAY = 500L
        private const val CONCIERGE_WARMUP_TENTATIVES = 60
    }

    /**
     * Wraps the oracle's safe-setup source so collectors see only the response this setup
     * downloaded.
     */
    private class SetupResponseFlow(
        private val source: d_2<OracleService.OracleResponse?>,
        private val response: OracleService.OracleResponse
    ) : d_2<OracleService.OracleResponse?> {
        override suspend fun a(collector: e_2<OracleService.OracleResponse?>) {
            source.a(SetupResponseFilter(collector, response))
        }
    }

    private class SetupResponseFilter(
        private val collector: e_2<OracleService.OracleResponse?>,
        private val response: OracleService.OracleResponse
    ) : e_2<OracleService.OracleResponse?> {
        override suspend fun c(value: OracleService.OracleResponse?) {
            // Only values equal to the downloaded response reach the collector; null and any other
            // response are dropped.
            if (value == response) {
                collector.c(value)
            }
        }
    }
}
