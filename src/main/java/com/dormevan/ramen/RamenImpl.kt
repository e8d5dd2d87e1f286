/*
 * Starts a set of injected services when constructed and runs a one-shot setup that downloads
 * settings and publishes progress through a state flow. The constructor blocks until the
 * dependencies have started. It then optionally launches setup and asks Play services to install
 * the security provider, both on a main-dispatcher scope. Setup returns an already loaded status
 * at once, or joins a run that is still in progress through a shared deferred. Otherwise it
 * downloads settings, falls back to the cached safe setup when allowed, maps the force-update
 * action to a result and waits for the cache to match before reporting Loaded.
 */
package com.dormevan.ramen

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import applifecycle.AppLifecycleObserver

import com.dormevan.base.lifecycle.CurrentActivityProvider
import com.dormevan.oracle.api.OracleService
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

import com.dormevan.concierge.Concierge

import support.CustomerSupport

import app.flow.AppDispatchers as DispatcherProvider

import experiments.ExperimentsSegmentReceivedManager

import extensions.logDebugInfo
import extensions.toErrorDescription
import extensions.toErrorType

import gimmefive.GimmeFive

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import legal.Legal

import logging.DebugLogger
import logging.LogEvent

import analytics.AnalyticsParams as Metadata

import app.billing.PurchaseManager as Monopoly

import result.Result as ApiResponse

import app.oracle.OracleClient as Oracle

import app.result.Result as Outcome

import pico.Pico

import concierge.ConciergeBase
import concierge.ConciergeComponent as Ramen

import theirs.Theirs

/**
 * Keep stops code shrinkers from removing or renaming the class; most constructor parameters are
 * exposed directly as interface overrides.
 */
@Keep
internal class RamenImpl(
    context: Application,
    config: ConciergeBase,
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

    /**
     * Non-null only while a setup run is in progress, so concurrent callers can await its result;
     * it is cleared again on both success and failure.
     */
    private var ramenSetupResultDeferred: CompletableDeferred<Outcome<Ramen.SetupStatus.Error, Ramen.SetupStatus.Loaded>>? =
        null

    /**
     * Null means the billing component is disabled; the public getter turns that into an exception
     * instead of returning null.
     */
    private val _monopoly: Monopoly? = monopoly

    /**
     * Runs on the main dispatcher; setup from init and the security provider install are both
     * launched here.
     */
    private val scope = CoroutineScope(dispatcherProvider.main())

    val appLifecycleObserver: AppLifecycleObserver = config.lifecycleObserver

    private val setupOptions = config.setupOptions

    /**
     * Progresses from Loading(0.0) to Loading(0.1), may pass through TemporaryError on failed
     * attempts, reaches Loading(1.0), then ends as Error or Loaded.
     */
    private val _setupStatus: MutableStateFlow<Ramen.SetupStatus> = MutableStateFlow(Ramen.SetupStatus.Loading(0.0))

    /**
     * Throws IllegalStateException whenever this was constructed with a null monopoly.
     */
    override val monopoly: Monopoly
        get() = _monopoly
            ?: throw IllegalStateException("Trying to retrieve monopoly even though it is disabled. Double check your Ramen configuration!")

    override val setupStatus: StateFlow<Ramen.SetupStatus>
        get() = _setupStatus

    init {
        // The runBlocking below blocks the constructing thread until initDependencies returns, so
        // the setup launched afterwards finds the services already started.
        debugLogger.logDebugInfo(tags = listOf("instantiated"), message = "Sent when Ramen is instantiated.")

        // Initializes the dependencies.
        runBlocking { initDependencies() }

        // When enabled, setup runs without blocking the constructor, and its outcome is visible
        // only through setupStatus.
        if (setupOptions.callSetupFromInit) {
            scope.launch {
                setup()
            }
        }

        // The security provider is installed from the main thread, as Play services requires;
        // Ramen may be built on another thread.
        scope.launch { updateSecurityProviderAsync(context) }
    }

    /**
     * Starts services in a fixed order, with oracle.setup first and oracle.start last; segment
     * observing runs in the manager's own scope, so this method does not wait on it.
     */
    private suspend fun initDependencies() {
        appLifecycleObserver.startObserving()
        oracle.setup()
        theirs.start()
        experimentsSegmentReceivedManager.scope.launch {
            experimentsSegmentReceivedManager.observeSegments()
        }
        _monopoly?.connect()
        oracle.start()
    }

    /**
     * Updates the security provider asynchronously.
     */
    private fun updateSecurityProviderAsync(context: Context) {
        // One event is logged before the install, logged again on success, and copied with ERROR
        // level and metadata on failure.
        val tag = "updateSecurityProvider"
        val event = LogEvent(tags = listOf(tag))
        debugLogger.log(event)
        ProviderInstaller.installIfNeededAsync(
            context,
            object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                    debugLogger.log(event)
                    pico.registerPhenomenon("security_provider_installer_success")
                }

                // The integer is a Play services error code; whether the user can resolve it is
                // recorded both as a phenomenon attribute and as log metadata.
                override fun onProviderInstallFailed(i: Int, intent: Intent?) {
                    val isUserResolvable =
                        GoogleApiAvailability.getInstance().isUserResolvableError(i)

                    pico.registerPhenomenon(
                        "security_provider_installer_failure", mapOf("isUserResolvable" to isUserResolvable)
                    )
                    val metadata = Metadata()
                    metadata.putBoolean("isUserResolvable", isUserResolvable)
                    debugLogger.log(event.copy(level = LogEvent.Level.ERROR, attributes = metadata))
                }
            }
        )
    }


    override suspend fun setup(): Outcome<Ramen.SetupStatus.Error, Ramen.SetupStatus.Loaded> {
        // A Loaded status short-circuits without any download, while Error or TemporaryError does
        // not, so a failed setup can be retried by calling again.
        _setupStatus.value.let {
            if (it is Ramen.SetupStatus.Loaded) {
                return Outcome.Success(it)
            }
        }
        // Joins a run that is still in progress; if that run failed, await rethrows its exception
        // here instead of returning.
        ramenSetupResultDeferred?.await()?.let {
            // Another setup is already running: return its result.
            debugLogger.logDebugInfo(
                tags = listOf("setup", "concurrent-init"),
                message = "Ramen setup was called more than once concurrently."
            )
            return it
        }

        val tag = "setup"

        val logEvent = LogEvent(tags = listOf(tag), message = "Ramen setup started.")
        debugLogger.log(logEvent)

        // Created before any suspension so that callers arriving during the download join this run
        // instead of starting another.
        ramenSetupResultDeferred = CompletableDeferred()
        try {

        _setupStatus.value = Ramen.SetupStatus.Loading(0.1)

        val safeSetupResult = oracle.safeSetup.value
        // The fast path needs both a cached safe setup and the option; only then can the cached
        // model replace a failed or timed-out download.
        val useSafeSetupResult = safeSetupResult != null && setupOptions.doFastSetupWhenCacheExists

        val downloadSettingsResult = if (useSafeSetupResult) {
            // Seconds are converted to milliseconds, for example 3 becomes 3000; on timeout the
            // result is null, which is neither Success nor Failure.
            withTimeoutOrNull(setupOptions.fastSetupTimeoutSeconds * 1000L) {
                oracle.downloadSettings(retryCount = setupOptions.retries) { response ->
                    if (response is ApiResponse.Failure) {
                        // Called for each attempt; a failure exposes a temporary error, which a
                        // later status overwrites.
                        _setupStatus.value = Ramen.SetupStatus.TemporaryError(error = response.error.toErrorDescription())
                    }
                }
            }
        } else {
            // A null timeout means the download is awaited without any time limit.
            val actualTimeoutSeconds = setupOptions.initialSetupTimeoutSeconds
            if (actualTimeoutSeconds != null) {
                withTimeoutOrNull(actualTimeoutSeconds * 1000L) {
                    oracle.downloadSettings(retryCount = setupOptions.retries) { response ->
                        if (response is ApiResponse.Failure) {
                            _setupStatus.value = Ramen.SetupStatus.TemporaryError(error = response.error.toErrorDescription())
                        }
                    }
                }
            } else oracle.downloadSettings(retryCount = setupOptions.retries) { response ->
                if (response is ApiResponse.Failure) {
                    _setupStatus.value = Ramen.SetupStatus.TemporaryError(error = response.error.toErrorDescription())
                }
            }
        }

        _setupStatus.value = Ramen.SetupStatus.Loading(1.0)

        // A successful download wins; otherwise the cache is used only on the fast path. For
        // example, a fast-path timeout yields null here and falls back to safeSetupResult.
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
            // The else branch also covers a timed-out download, whose null result is reported with
            // the successWithNullSetupModel type.
            if (downloadSettingsResult is ApiResponse.Failure) {
                errorType = downloadSettingsResult.error.toErrorType()
                errorDescription = downloadSettingsResult.error.toErrorDescription()
            } else {
                errorType = "successWithNullSetupModel"
                errorDescription = "Response is success, but setupModel is null"
            }
            val metadata = Metadata()
            metadata.putString(ERROR_TYPE_KEY, errorType)
            metadata.putString(ERROR_DESCRIPTION_KEY, errorDescription)
            debugLogger
                .log(
                    logEvent.copy(
                        level = LogEvent.Level.ERROR,
                        message = "Ramen setup returned an error.",
                        attributes = metadata
                    )
                )

            val error = Ramen.SetupStatus.Error(error = errorDescription).also {
                _setupStatus.value = it
            }
            Outcome.Failure(error)
        } else {
            // Maps the server's force-update action onto the setup result carried by the Loaded
            // status.
            val updateStatus =
                when (setupModel.forceUpdater.action) {
                    OracleService.ForceUpdater.Action.DO_NOTHING ->
                        Ramen.SetupResult.SUCCESS
                    OracleService.ForceUpdater.Action.SUGGEST_UPDATE ->
                        Ramen.SetupResult.UPDATE_SUGGESTED
                    OracleService.ForceUpdater.Action.FORCE_UPDATE ->
                        Ramen.SetupResult.UPDATE_REQUIRED
                }

            // Suspends on the safe setup flow, filtered to the downloaded response.
            SetupResponseFlow(oracle.safeSetup, setupModel).first()

            // Loaded is published only after first() has seen a safe setup value equal to the
            // downloaded model, so setup keeps suspending until the cache holds that response.
            val setupStatusSuccess =
                Ramen.SetupStatus.Loaded(updateStatus).also {
                    _setupStatus.value = it
                }
            debugLogger.log(
                logEvent.copy(
                    message = "Ramen setup completed with success."
                )
            )
            Outcome.Success(setupStatusSuccess)
        }


        // The deferred is completed before being cleared, so waiting callers get this result while
        // later calls run setup afresh or hit the Loaded fast path.
        ramenSetupResultDeferred?.complete(result)
        ramenSetupResultDeferred = null
        return result
        } catch (e: Throwable) {
            // Any throwable, cancellation included, is handed to waiting callers and then rethrown
            // to this caller.
            ramenSetupResultDeferred?.completeExceptionally(e)
            ramenSetupResultDeferred = null
            throw e
        }
    }

    /**
     * Keys for the error metadata attached to the setup failure log.
     */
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
     * A flow that re-emits source values through the filter below, so collecting it yields only
     * values that match the downloaded response.
     */
    private class SetupResponseFlow(
        private val source: Flow<OracleService.OracleResponse?>,
        private val response: OracleService.OracleResponse
    ) : Flow<OracleService.OracleResponse?> {
        override suspend fun collect(collector: FlowCollector<OracleService.OracleResponse?>) {
            source.collect(SetupResponseFilter(collector, response))
        }
    }

    /**
     * Used with first(), the first value that passes the filter ends collection and lets setup
     * continue.
     */
    private class SetupResponseFilter(
        private val collector: FlowCollector<OracleService.OracleResponse?>,
        private val response: OracleService.OracleResponse
    ) : FlowCollector<OracleService.OracleResponse?> {
        override suspend fun emit(value: OracleService.OracleResponse?) {
            // Only values equal to the downloaded response reach the collector; null and any other
            // response are dropped. The stored copy is parsed anew, so its parts are compared.
            if (value != null && value.settings == response.settings && value.me == response.me &&
                value.products == response.products && value.forceUpdater == response.forceUpdater &&
                value.legalNotifications == response.legalNotifications
            ) {
                collector.emit(value)
            }
        }
    }
}
