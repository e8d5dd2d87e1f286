package app.pico

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.room.Room
import app.clock.EpochSecondsClock
import app.clock.Uploader
import app.network.PicoNetworkInterfaceImpl
import app.oracle.Moshis
import app.pico.upload.BackoffSignal
import app.pico.upload.OnDemandPicoUploader
import app.pico.upload.UploadDelayConditioner
import app.pico2.ApiEnvironment
import app.pico2.NetworkEventSender
import app.result.AsyncResults
import app.result.Result
import app.tasks.ActorImpl
import com.dormevan.concierge.Concierge
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.pico.db.PicoDatabase
import com.dormevan.pico.domain.entities.network.PicoNetworkBaseUserInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkDeviceInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkTimezoneInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkUser
import data.repository.PicoEventRepository
import dispatchers.DefaultAppDispatchers
import eventmanager.EventManager
import eventmanager.EventManagerImpl
import network.pico.PicoApiService
import pico.Pico
import pico.ramen.RefreshPolicy
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sqrt
import kotlin.reflect.KClass
import com.dormevan.pico.domain.entities.PicoEvent as EventData

/**
 * Pico: each phenomenon goes to an [EventManagerImpl], which keeps it in the Pico Room database
 * while Pico STASHes, has it uploaded to the events API at [baseUrl] once Pico is told to UPLOAD,
 * and deletes the kept events and refuses new ones on DROP. Calls are handled one at a time, in
 * the order they were made.
 */
class PicoImpl(
    private val context: Context,
    private val lazyConcierge: dagger.Lazy<Concierge>,
    private val baseUrl: String = ApiEnvironment.Production.baseUrl,
) : Pico {

    private val repository = PicoEventRepository(
        Room.databaseBuilder(context, PicoDatabase::class.java, DATABASE_NAME).build(),
        Moshis.default,
    )
    private val eventManager: EventManager = EventManagerImpl(repository, uploader())

    /** A failure while handling a call is logged; the later calls are still handled. */
    private val actor = ActorImpl<suspend () -> Unit>(
        handler = { call -> AsyncResults.runCatching { call() }.onFailure { Log.w(TAG, it) } },
        dispatcherProvider = DefaultAppDispatchers.instance,
    ).apply { start() }

    override fun perform(action: Pico.Action) = actor.accept { eventManager.setState(action) }

    override fun registerPhenomenon(name: String, attributes: Map<String, Any>) {
        val event = EventData.create(name, attributes)
        val timestamp = EpochSecondsClock()
        actor.accept {
            eventManager.trackEvent(PicoEvent(event, timestamp, user()))
                .onFailure { Log.w(TAG, it.message) }
        }
    }

    /**
     * Sends the kept events from each upload call until none is left: the next batch after the
     * policy's delay, or after a growing delay while the network fails.
     */
    private fun uploader(): Uploader {
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(PicoApiService.json))
            .build()
            .create(PicoApiService::class.java)
        val policy = RefreshPolicy.OnDemand()
        return OnDemandPicoUploader(
            repository,
            PicoEventMapperImpl(context.packageName),
            NetworkEventSender(PicoNetworkInterfaceImpl(service)),
            UploadDelayConditioner(
                policy.defaultDelayInMillis,
                BackoffSignal(policy.initialBackoffDelayInMillis, policy.maxBackoffDelayInMillis, policy.backoffMultiplier),
            ),
        )
    }

    // The user an event is sent for.

    private suspend fun user(): PicoNetworkUser {
        val concierge = lazyConcierge.get()
        val ids = mutableMapOf<String, String>()
        suspend fun add(key: String, type: KClass<out Id>) {
            (concierge.getId(type) as? Result.Success)?.value?.let { ids[key] = it.value }
        }
        add("backup_persistent_id", Id.Predefined.Internal.BackupPersistentId::class)
        add("non_backup_persistent_id", Id.Predefined.Internal.NonBackupPersistentId::class)
        add("android_id", Id.Predefined.Internal.AndroidId::class)
        return PicoNetworkUser(ids, baseUserInfo(), emptyMap())
    }

    private fun baseUserInfo(): PicoNetworkBaseUserInfo {
        val locale = Locale.getDefault()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val timeZone = TimeZone.getDefault()
        val metrics = context.resources.displayMetrics
        val widthInches = metrics.widthPixels / metrics.xdpi.toDouble()
        val heightInches = metrics.heightPixels / metrics.ydpi.toDouble()
        @Suppress("DEPRECATION")
        return PicoNetworkBaseUserInfo(
            country = locale.country,
            language = locale.language,
            appLanguage = context.resources.configuration.locale.language,
            locale = locale.toLanguageTag(),
            appVersion = packageInfo.versionName ?: "",
            bundleVersion = packageInfo.versionCode.toString(),
            installedBeforePico = installedBeforePico(packageInfo.firstInstallTime, packageInfo.lastUpdateTime),
            isBaseline = null,
            isFree = null,
            timezone = PicoNetworkTimezoneInfo(
                timeZone.rawOffset / 1000, timeZone.id, timeZone.inDaylightTime(Date())
            ),
            device = PicoNetworkDeviceInfo(
                Build.VERSION.RELEASE ?: "",
                sqrt(widthInches * widthInches + heightInches * heightInches),
                PLATFORM
            ),
            experiment = emptyMap(),
        )
    }

    /** Fixed at Pico's first run: the app had been updated before, so it was installed earlier. */
    private fun installedBeforePico(firstInstallTime: Long, lastUpdateTime: Long): Boolean {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        if (!preferences.contains(KEY_INSTALLED_BEFORE)) {
            preferences.edit().putBoolean(KEY_INSTALLED_BEFORE, firstInstallTime != lastUpdateTime).apply()
        }
        return preferences.getBoolean(KEY_INSTALLED_BEFORE, false)
    }

    private companion object {
        const val TAG = "Pico"
        const val DATABASE_NAME = "pico_database"
        const val PLATFORM = "android"
        const val PREFERENCES_NAME = "pico"
        const val KEY_INSTALLED_BEFORE = "installed_before_pico"
    }
}
