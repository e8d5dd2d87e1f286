package app.api

import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import retrofit2.Response as x_2
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2

interface PicoEventApi {
    /**
     * The {bspId} placeholder in the path must match the name given for the bspId parameter.
     */
    @o_2("/v2/public/apps/{bspId}/events")
    suspend fun postEvents(
        @s_2("bspId") bspId: String,
        @a_2 networkPacket: NetworkPacket
    ): x_2<Unit>
}
