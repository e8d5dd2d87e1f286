package app.pico

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Log
import androidx.room.Room
import app.pico2.ApiEnvironment
import app.result.Result
import com.dormevan.concierge.Concierge
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.pico.db.PicoDatabase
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
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sqrt
import kotlin.reflect.KClass

/**
 * Pico: each phenomenon is stored in the Pico Room database; stored events go to the events API
 * at [baseUrl] once Pico is told to UPLOAD, stay stored while it STASHes, and are deleted (with
 * no more tracking) on DROP.
 */
class PicoImpl(
    private val context: Context,
    private val lazyConcierge: dagger.Lazy<Concierge>,
    private val baseUrl: String = ApiEnvironment.Production.baseUrl,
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
        const val TABLE = "pico_event_table"
        const val EVENTS_PATH = "/v4/events"
        const val BATCH_SIZE = 100
        const val PLATFORM = "android"
        const val PREFERENCES_NAME = "pico"
        const val KEY_INSTALLED_BEFORE = "installed_before_pico"
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
