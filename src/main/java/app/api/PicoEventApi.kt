/*
 * Declares a Retrofit endpoint that POSTs a NetworkPacket as the JSON body to the events path of
 * one bspId and returns the raw Response.
 */
package app.api

import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PicoEventApi {
    @POST("/v2/public/apps/{bspId}/events")
    suspend fun postEvents(
        @Path("bspId") bspId: String,
        @Body networkPacket: NetworkPacket
    ): Response<Unit>
}
