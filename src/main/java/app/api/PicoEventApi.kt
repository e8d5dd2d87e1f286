package app.api

import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import nt.x_2
import pt.a_2
import pt.o_2
import pt.s_2

interface SpiderSenseApiService {
    /**
     * The {bspId} placeholder in the path must match the name given for the bspId parameter.
     */
    @o_2("/v2/public/apps/{bspId}/events")
    suspend fun postEvent(
        @s_2("bspId") bspId: String,
        @a_2 networkPacket: NetworkPacket
    ): x_2<Unit>
}
