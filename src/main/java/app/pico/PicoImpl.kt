package app.pico

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.Room
import app.pico2.ApiEnvironment
import app.result.Result
import com.dormevan.concierge.Concierge
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.pico.db.PicoDatabase
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.entities.network.PicoNetworkBaseUserInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkDeviceInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.dormevan.pico.domain.entities.network.PicoNetworkTimezoneInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkUser
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import pico.Pico
import picoconfig.ClientIdSource
import pico.ramen.DeviceInfoLoader
import pico.ramen.ExperimentInfoLoader
import pico.ramen.InstallInfoLoader
import pico.ramen.MonetizationInfoLoader
import pico.ramen.PicoAppInfoLoader
import java.util.Date
import kotlin.reflect.KClass

/**
 * Pico: each phenomenon is stored in the Pico Room database; stored events go to the events API
 * at [baseUrl] once Pico is told to UPLOAD, stay stored while it STASHes, and are deleted (with
 * no more tracking) on DROP.
 */
class PicoImpl internal constructor(
    private val context: Context,
    private val lazyConcierge: dagger.Lazy<Concierge>,
    private val baseUrl: String = ApiEnvironment.Production.baseUrl,
    /** Each event's timestamp and session (the session the app is in, or the last one). */
    private val baseInfoProvider: PicoBaseInfoProvider,
    private val deviceInfoLoader: DeviceInfoLoader,
    /** The loaders below read the ids, the backend client and billing, which are built with Pico. */
    private val appInfoLoader: dagger.Lazy<PicoAppInfoLoader>,
    private val clientIdSource: dagger.Lazy<ClientIdSource>,
    private val installInfoLoader: dagger.Lazy<InstallInfoLoader>,
    private val monetizationInfoLoader: dagger.Lazy<MonetizationInfoLoader>,
    private val experimentInfoLoader: dagger.Lazy<ExperimentInfoLoader>,
) : Pico {

    private val database: PicoDatabase =
        Room.databaseBuilder(context, PicoDatabase::class.java, DATABASE_NAME).build()
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val eventAdapter = moshi.adapter(PicoNetworkEvent::class.java)
    private val packetAdapter = moshi.adapter(PicoNetworkPacket::class.java)
    private val responseAdapter = moshi.adapter(PicoNetworkInterface.SuccessResponse::class.java)
    private val client = OkHttpClient()
    /** A failure while storing or uploading is logged; the events not uploaded stay stored. */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.w(TAG, e) }
    )
    private val uploadLock = Mutex()

    @Volatile
    private var action = Pico.Action.STASH
    private var delta = 0
    private var lastEventTimestamp = 0.0

    override fun perform(action: Pico.Action) {
        this.action = action
        scope.launch {
            when (action) {
                Pico.Action.STASH -> Unit
                Pico.Action.DROP -> writable().delete(TABLE, null, null)
                Pico.Action.UPLOAD -> upload()
            }
        }
    }

    override fun registerPhenomenon(name: String, attributes: Map<String, Any>) {
        if (action == Pico.Action.DROP) return
        val event = PicoEvent.create(name, attributes)
        val timestamp = Date().time / 1000.0
        scope.launch {
            val networkEvent = PicoNetworkEvent(
                event.id, timestamp, timestamp, context.packageName, user(), event.type, event.data
            )
            val values = ContentValues().apply {
                put("id", event.id)
                put("event", eventAdapter.toJson(networkEvent))
            }
            writable().insert(TABLE, SQLiteDatabase.CONFLICT_ABORT, values)
            if (action == Pico.Action.UPLOAD) upload()
        }
    }

    /** Posts the stored events in batches; a batch is deleted only once the API accepted it. */
    private suspend fun upload() = uploadLock.withLock {
        while (action == Pico.Action.UPLOAD) {
            val rows = mutableListOf<Pair<String, PicoNetworkEvent>>()
            writable().query("SELECT id, event FROM $TABLE LIMIT ?", arrayOf<Any>(BATCH_SIZE)).use {
                while (it.moveToNext()) {
                    eventAdapter.fromJson(it.getString(1))?.let { e -> rows.add(it.getString(0) to e) }
                }
            }
            if (rows.isEmpty()) return@withLock
            val requestTimestamp = Date().time / 1000.0
            val events = rows.map { it.second.apply { this.requestTimestamp = requestTimestamp } }
            val request = Request.Builder()
                .url(baseUrl.toHttpUrl().resolve(EVENTS_PATH)!!)
                .post(packetAdapter.toJson(PicoNetworkPacket(delta, lastEventTimestamp, events))
                    .toRequestBody(JSON))
                .build()
            val response = try {
                client.newCall(request).execute().use { r ->
                    if (r.isSuccessful) r.body?.string()?.let { responseAdapter.fromJson(it) } else null
                }
            } catch (e: java.io.IOException) {
                Log.w(TAG, e)
                null
            } ?: return@withLock
            delta = response.delta
            lastEventTimestamp = response.lastEventTimestamp
            val db = writable()
            db.beginTransaction()
            try {
                rows.forEach { db.delete(TABLE, "id = ?", arrayOf(it.first)) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    private fun writable() = database.openHelper.writableDatabase

    private suspend fun user(): PicoNetworkUser {
        val concierge = lazyConcierge.get()
        val ids = mutableMapOf<String, String>()
        suspend fun add(key: String, type: KClass<out Id>) {
            (concierge.getId(type) as? Result.Success)?.value?.let { ids[key] = it.value }
        }
        add("backup_persistent_id", Id.Predefined.Internal.BackupPersistentId::class)
        (clientIdSource.get().clientIdProvider() as? Result.Success)?.value?.let { ids["non_backup_persistent_id"] = it }
        add("android_id", Id.Predefined.Internal.AndroidId::class)
        val monetization = monetizationInfoLoader.get().load()
        return PicoNetworkUser(ids, baseUserInfo(monetization), mapOf("is_premium_user" to monetization.isPremium))
    }

    /** The user's info as the info loaders tell it; an experiment not known yet leaves is_baseline null. */
    private suspend fun baseUserInfo(monetization: PicoAdditionalInfo.Monetization): PicoNetworkBaseUserInfo {
        val app = appInfoLoader.get().load()
        val device = deviceInfoLoader.load()
        val experiment = experimentInfoLoader.get().load()
        return PicoNetworkBaseUserInfo(
            country = device.software.country,
            language = device.software.language,
            appLanguage = device.software.language,
            locale = device.software.locale,
            appVersion = app.version,
            bundleVersion = app.bundleVersion,
            installedBeforePico = installInfoLoader.get().load().occurredBeforePico,
            isBaseline = experiment?.let { it is PicoAdditionalInfo.Experiment.Baseline },
            isFree = monetization.everythingIsFree,
            timezone = device.software.timezone.run {
                PicoNetworkTimezoneInfo(gmtOffsetSeconds, name, isDaylightSaving)
            },
            device = PicoNetworkDeviceInfo(
                device.software.androidVersion, device.hardware.screenSizeInches, PLATFORM
            ),
            experiment = (experiment as? PicoAdditionalInfo.Experiment.Segmented)?.segments ?: emptyMap(),
        )
    }

    private companion object {
        const val TAG = "Pico"
        const val DATABASE_NAME = "pico_database"
        const val TABLE = "pico_event_table"
        const val EVENTS_PATH = "/v4/events"
        const val BATCH_SIZE = 100
        const val PLATFORM = "android"
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
