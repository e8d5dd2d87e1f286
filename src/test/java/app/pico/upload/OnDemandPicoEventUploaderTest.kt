/*
 * Stores one event in an in-memory Pico database, then runs an OnDemandPicoEventUploader whose
 * Retrofit service points at a loopback port with no listener. The upload must fail, produce must
 * answer with a repeat strategy carrying NETWORK_ERROR, and the event must still be readable from
 * the repository.
 */
package app.pico.upload

import androidx.room.Room
import app.clock.SyncOutcome.SyncStatus
import app.flow.RetryStrategy
import app.network.PicoNetworkInterfaceImpl
import app.oracle.Moshis
import app.pico.PicoEvent
import app.pico.PicoEventMapperImpl
import app.pico2.NetworkEventSender
import app.result.Result
import com.dormevan.pico.db.PicoDatabase
import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoAdditionalInfoData
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import com.dormevan.pico.domain.internal.PicoBaseInfo
import data.repository.PicoEventRepository
import kotlinx.coroutines.runBlocking
import network.pico.PicoApiService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.dormevan.pico.domain.entities.PicoEvent as EventData

/** Events that could not be sent stay stored, and the round reports a network error so the next one backs off. */
@RunWith(RobolectricTestRunner::class)
class OnDemandPicoEventUploaderTest {
    @Test
    fun eventsThatCouldNotBeSentAreKept(): Unit = runBlocking {
        // In memory, so nothing outlives the close at the end of the test.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PicoDatabase::class.java).build()
        val repository = PicoEventRepository(database, Moshis.default)
        // Fixed app, device, install, monetization and user-id details attached to the stored
        // event.
        val additionalInfo = PicoAdditionalInfoData(
            PicoAdditionalInfo.App("app", "1.0", "1"),
            PicoAdditionalInfo.Device(
                PicoAdditionalInfo.Device.Software("13", "US", "en", "en-US", PicoAdditionalInfo.Device.Software.Timezone("UTC", false, 0)),
                PicoAdditionalInfo.Device.Hardware("maker", "model", 6.0),
            ),
            PicoAdditionalInfo.Install(false), PicoAdditionalInfo.Monetization(false, null), null,
            PicoAdditionalInfo.UserIds("id", emptyMap()),
        )
        // The event named "stored" is handed to fetch before any upload; it is the one expected
        // back from download below.
        repository.fetch(PicoEvent(EventData.create("stored", emptyMap()), PicoBaseInfo(1.0, PicoBaseInfo.Session("s")), additionalInfo, emptyMap()))
        // Nothing listens on port 1.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(MoshiConverterFactory.create(PicoApiService.json)).build()
            .create(PicoApiService::class.java)
        val uploader = OnDemandPicoEventUploader<SyncStatus>(
            repository, NetworkEventSender(PicoNetworkInterfaceImpl(service)), PicoEventMapperImpl()
        )

        // A refused connection ends as a returned repeat strategy, not as an exception.
        assertEquals(RetryStrategy.RepeatStrategy(SyncStatus.NETWORK_ERROR), uploader.produce())
        // Exactly the one stored event remains; a failed download would throw on the cast.
        assertEquals(listOf("stored"), (repository.download() as Result.Success).value.map { it.event.type })
        database.close()
    }
}
