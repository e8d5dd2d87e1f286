package app.pico

import android.content.Context
import android.util.Log
import androidx.room.Room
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
import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoAdditionalInfoData
import com.dormevan.pico.db.PicoDatabase
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import data.repository.PicoEventRepository
import dispatchers.DefaultAppDispatchers
import eventmanager.EventManager
import eventmanager.EventManagerImpl
import network.pico.PicoApiService
import pico.Pico
import picoconfig.ClientIdSource
import pico.ramen.DeviceInfoLoader
import pico.ramen.ExperimentInfoLoader
import pico.ramen.InstallInfoLoader
import pico.ramen.MonetizationInfoLoader
import pico.ramen.PicoAppInfoLoader
import pico.ramen.RefreshPolicy
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.dormevan.pico.domain.entities.PicoEvent as EventData

/**
 * Pico: each phenomenon goes to an [EventManagerImpl], which keeps it in the Pico Room database
 * while Pico STASHes, has it uploaded to the events API at [baseUrl] once Pico is told to UPLOAD,
 * and deletes the kept events and refuses new ones on DROP. Calls are handled one at a time, in
 * the order they were made.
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
        actor.accept {
            when (val info = baseInfoProvider.fetch()) {
                is Result.Failure -> Log.w(TAG, info.error.message)
                is Result.Success -> eventManager.trackEvent(PicoEvent(event, info.value, additionalInfo(), emptyMap()))
                    .onFailure { Log.w(TAG, it.message) }
            }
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
            PicoEventMapperImpl(),
            NetworkEventSender(PicoNetworkInterfaceImpl(service)),
            UploadDelayConditioner(
                policy.defaultDelayInMillis,
                BackoffSignal(policy.initialBackoffDelayInMillis, policy.maxBackoffDelayInMillis, policy.backoffMultiplier),
            ),
        )
    }

    // What Pico tells of the app, the device and the user with each event.

    private suspend fun additionalInfo(): PicoAdditionalInfoData {
        val concierge = lazyConcierge.get()
        val ids = mutableMapOf<String, String>()
        (clientIdSource.get().clientIdProvider() as? Result.Success)?.value?.let { ids["non_backup_persistent_id"] = it }
        (concierge.getId(Id.Predefined.Internal.AndroidId::class) as? Result.Success)?.value?.let { ids["android_id"] = it.value }
        val backupPersistentId = (concierge.getId(Id.Predefined.Internal.BackupPersistentId::class) as? Result.Success)?.value?.value
        val experiment = experimentInfoLoader.get().load()
        return PicoAdditionalInfoData(
            app = appInfoLoader.get().load(),
            device = deviceInfoLoader.load(),
            install = installInfoLoader.get().load(),
            monetization = monetizationInfoLoader.get().load(),
            experiment = experiment?.let {
                PicoAdditionalInfoData.Experiment(
                    (it as? PicoAdditionalInfo.Experiment.Segmented)?.segments ?: emptyMap(),
                    it is PicoAdditionalInfo.Experiment.Baseline,
                )
            },
            userIds = PicoAdditionalInfo.UserIds(backupPersistentId.orEmpty(), ids),
        )
    }

    private companion object {
        const val TAG = "Pico"
        const val DATABASE_NAME = "pico_database"
    }
}
