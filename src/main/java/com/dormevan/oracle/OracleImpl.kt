/*
 * Holds the Oracle setup response for the app. It reads any stored JSON setup at construction,
 * turns each setup JSON passed to handleStoreValues into typed and raw settings flows, and
 * downloads fresh setups through the repository. setup() applies the stored value and registers
 * the store listener that feeds handleStoreValues later; appSettings then maps the raw settings
 * JSON to caller-chosen types, cached per class. downloadSettings runs one download at a time and
 * shares its result with concurrent callers, and start triggers it on each emission of the
 * listener's setup flow.
 */
package com.dormevan.oracle

import android.content.Context
import androidx.annotation.Keep
import dispatchers.DefaultAppDispatchers
import app.flow.AppDispatchers
import app.install.InstallManager
import app.install.InstallManagerImpl
import app.oracle.OracleClient
import app.oracle.OracleDependencies
import app.oracle.OracleRepository
import app.oracle.OracleRepositoryImpl
import app.oracle.OracleSetupStore
import app.stateflow.MappedStateFlow
import app.themes.RetryHelper
import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService
import com.dormevan.oracle.api.OracleService.OracleResponse
import com.dormevan.oracle.api.OracleService.Settings
import com.dormevan.oracle.api.OracleService.User
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import oracle.retrofit.OracleRetrofit
import result.Result
import kotlin.reflect.KClass

@Keep
public class OracleImpl : OracleClient {

    private val config: OracleDependencies
    override val installManager: InstallManager
    private val oracleRetrofit: OracleRetrofit
    private val store: OracleSetupStore

    public override val repository: OracleRepository

    /**
     * Becomes true the first time handleStoreValues runs. It decides whether the lateinit flows
     * are created or only updated.
     */
    private var _isSetup: Boolean = false
    private lateinit var _setup: MutableStateFlow<OracleResponse>
    /**
     * Non-null while a download is in flight, so concurrent downloadSettings callers await it
     * instead of calling the repository again.
     */
    private var oracleSetupResponseDeferred: CompletableDeferred<Result<OracleResponse, ErrorResponse>>? =
        null

    /**
     * Raw JSON text of the response's "settings" object, which is the source that appSettings
     * parses.
     */
    private lateinit var settingsString: MutableStateFlow<String>

    public companion object {
        public const val NUM_DOWNLOAD_RETRIES = 1
    }

    /**
     * The default arguments build a chain. The install manager comes from context and config,
     * Retrofit from those plus the install manager, and the repository from the store and three
     * service interfaces created on that Retrofit.
     */
    internal constructor(
        context: Context,
        config: OracleDependencies,
        installManager: InstallManager = InstallManagerImpl(context, config),
        oracleRetrofit: OracleRetrofit = OracleRetrofit(context, config, installManager),
        store: OracleSetupStore = OracleSetupStore(context),
        repository: OracleRepository = OracleRepositoryImpl(
            store = store,
            oracleService = oracleRetrofit.retrofit.create(OracleService.Users::class.java),
            brimeDexApi = oracleRetrofit.retrofit.create(OracleService.BrimeDex::class.java),
            purchasesService = oracleRetrofit.retrofit.create(OracleService.Purchases::class.java)
        ),
        dispatcherProvider: AppDispatchers = DefaultAppDispatchers
    ) {
        this.config = config
        this.installManager = installManager
        this.oracleRetrofit = oracleRetrofit
        this.store = store
        this.repository = repository
        // Main-dispatcher scope in which start collects and launches downloads.
        scope = CoroutineScope(dispatcherProvider.main())
        val setup = store.getSetup()
        // This is null when nothing is stored, and fromJson may also yield null, so safeSetup can
        // start as null.
        val currentSetupResponse: OracleResponse? = setup?.let {
            val adapter: JsonAdapter<OracleResponse> =
                config.jsonParser.adapter(OracleResponse::class.java)
            adapter.fromJson(setup)
        }
        _safeSetup = MutableStateFlow(currentSetupResponse)
        safeSetup = _safeSetup
    }

    /**
     * Creates any Retrofit interface on the same Retrofit instance the repository's services use.
     */
    public fun <T : Any> customServiceApi(
        apiClass: KClass<T>
    ): T {
        return oracleRetrofit.retrofit.create(apiClass.java)
    }

    /**
     * Parses the setup JSON twice: once to OracleResponse, and once to a plain map whose
     * "settings" entry is written back to JSON. For example, {"settings":{"theme":"dark"},...}
     * yields settingsString {"theme":"dark"}. A missing "settings" key or a JSON null throws
     * before any state changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleStoreValues(setupString: String) {
        val adapter = config.jsonParser.adapter(OracleResponse::class.java)
        val response = adapter.fromJson(setupString)!!
        val genericAdapter = config.jsonParser.adapter(Any::class.java)
        val fullMap = genericAdapter.fromJson(setupString)!! as Map<String, Any>
        val settingsMap = fullMap.getValue("settings")
        val settingsString = genericAdapter.toJson(settingsMap)
        // Keeps first-time creation and later updates from interleaving when this is called from
        // several threads.
        synchronized(setupLock) {
            if (!isSetup) {
                this@OracleImpl.settingsString = MutableStateFlow(settingsString)
                this@OracleImpl._setup = MutableStateFlow(response)
                _safeSetup.value = response
                _isSetup = true
            } else {
                // Later calls set values on the existing flows instead of replacing them, so flows
                // already cached by appSettings keep seeing updates.
                this@OracleImpl.settingsString.value = settingsString
                this@OracleImpl._setup.value = response
                _safeSetup.value = response
            }
        }
    }

    /**
     * One mapped flow per requested class. Entries are added on first request and never removed.
     */
    private val appSettingsCache = mutableMapOf<KClass<*>, StateFlow<Any>>()

    /**
     * Returns a StateFlow with the app specific settings of the Oracle setup
     * mapped to an object of type [T].
     *
     * @return a StateFlow with the app specific settings
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> appSettings(kClass: KClass<T>): StateFlow<T> {
        // Needs handleStoreValues to have run first; otherwise reading the lateinit settingsString
        // throws UninitializedPropertyAccessException. Each mapping parses the current settings
        // JSON with a fresh adapter.
        if (!appSettingsCache.contains(kClass)) {
            appSettingsCache[kClass] = MappedStateFlow(settingsString) {
                val adapter = config.jsonParser.adapter(kClass.java)
                adapter.fromJson(settingsString.value)!!
            }
        }
        // The cast holds because each entry was built for the class it is keyed by.
        return appSettingsCache.getValue(kClass) as StateFlow<T>
    }

    public inline fun <reified T : Any> appSettings(): StateFlow<T> = appSettings(T::class)

    public override suspend fun downloadSettings(
        retries: Int,
        onIntermediateFailure: (Result<OracleResponse, ErrorResponse>) -> Unit
    ): Result<OracleResponse, ErrorResponse> {
        // only the first caller performs the download, the others await its result
        val oracleSetupResponseDeferred = mutex.withLock {
            // Read before the assignment, so the first caller gets null back and becomes the
            // downloader, while the field now holds its new deferred.
            val existingDeferred = oracleSetupResponseDeferred
            if (existingDeferred == null) {
                // if nothing is there
                oracleSetupResponseDeferred = CompletableDeferred()
            }
            existingDeferred
        }

        // not null means someone else already started this query, so we
        // wait for its result instead of downloading again.
        val existingOracleSetupResponseDeferred = oracleSetupResponseDeferred
        // Later callers wait for the first caller's result; if that download threw, await rethrows
        // the same exception here.
        if (existingOracleSetupResponseDeferred != null) {
            val existingResponse = existingOracleSetupResponseDeferred.await()
            if (existingResponse != null) {
                return existingResponse
            }
        }
        // Runs repository.setup() with the given retries count, treats only Result.Success as
        // success, and passes failed attempts to onIntermediateFailure.
        val result = try {
            RetryHelper.retry(
                retries,
                onSuccess = { it is Result.Success },
                action = { repository.setup() },
                onFailure = onIntermediateFailure
            )
        } catch (e: Throwable) {
            // Waiting callers resume with the same failure, and the next call starts a fresh download.
            this.oracleSetupResponseDeferred?.completeExceptionally(e)
            this.oracleSetupResponseDeferred = null
            throw e
        }
        // Completing before clearing lets waiters receive this result, failed or not. After
        // clearing, the next call starts a new download.
        this.oracleSetupResponseDeferred?.complete(result)
        this.oracleSetupResponseDeferred = null
        return result
    }

    private val _safeSetup: MutableStateFlow<OracleResponse?>

    public override val safeSetup: StateFlow<OracleResponse?>
    private val scope: CoroutineScope

    /**
     * Guards handleStoreValues, which does not suspend, while mutex guards the deferred hand-off
     * in suspending code.
     */
    private val setupLock = Any()
    private val mutex = Mutex()

    @Suppress("RedundantSuspendModifier")
    public override suspend fun setup() {
        // Applies the stored setup at once, then registers the listener so every later stored
        // setup goes through handleStoreValues too.
        store.getSetup()?.let { handleStoreValues(it) }
        store.setupListener = { setupString -> handleStoreValues(setupString) }
    }

    override fun start() {
        val loggedOutFlow =
            config.listener.setupFlow.buffer(Channel.CONFLATED)
        loggedOutFlow.onEach {
            // A separate launch keeps the collector from waiting on each download. Overlapping
            // launches share one download through the deferred.
            scope.launch {
                downloadSettings(NUM_DOWNLOAD_RETRIES) { }
            }
        }.launchIn(scope)
    }

    override val currentSettings: Settings
        get() {
            // Reads setup rather than safeSetup, so it needs handleStoreValues to have run;
            // currentUser below has the same precondition.
            return setup.value.settings
        }

    override val currentUser: User
        get() {
            return setup.value.me
        }

    public override val isSetup: Boolean
        get() = _isSetup

    public override val setup: StateFlow<OracleResponse>
        get() = _setup

    override fun <T : Any> safeAppSettings(kClass: KClass<T>): T? {
        // Returns null before the first setup, rather than touching the uninitialized settings
        // flow.
        if (!isSetup) return null
        return appSettings(kClass).value
    }
}
