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
import com.dormevan.pico.domain.entities.network.PicoNetworkBaseUserInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkDeviceInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkTimezoneInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkUser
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
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PicoDatabase::class.java).build()
        val repository = PicoEventRepository(database, Moshis.default)
        val info = PicoNetworkBaseUserInfo("US", "en", "en", "en-US", "1.0", "1", false, null, null,
            PicoNetworkTimezoneInfo(0, "UTC", false), PicoNetworkDeviceInfo("13", 6.0, "android"), emptyMap())
        repository.fetch(PicoEvent(EventData.create("stored", emptyMap()), 1.0, PicoNetworkUser(emptyMap(), info, emptyMap())))
        // Nothing listens on port 1.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(MoshiConverterFactory.create(PicoApiService.json)).build()
            .create(PicoApiService::class.java)
        val uploader = OnDemandPicoEventUploader<SyncStatus>(
            repository, NetworkEventSender(PicoNetworkInterfaceImpl(service)), PicoEventMapperImpl("app")
        )

        assertEquals(RetryStrategy.RepeatStrategy(SyncStatus.NETWORK_ERROR), uploader.produce())
        assertEquals(listOf("stored"), (repository.download() as Result.Success).value.map { it.event.type })
        database.close()
    }
}
