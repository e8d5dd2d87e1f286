/*
 * Retrofit interface that posts one packet of events to /v4/events and returns the raw Response,
 * so callers check the status themselves. The companion exposes Moshis.default as json.
 */
package network.pico

import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import app.oracle.Moshis
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PicoApiService {
    @POST("/v4/events")
    suspend fun postEvents(
        @Body networkPacket: PicoNetworkPacket
    ): Response<PicoNetworkInterface.SuccessResponse>

    companion object {
        val json = Moshis.default
    }
}
