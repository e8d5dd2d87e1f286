package transport

import app.result.Result
import com.dormevan.base.networking.NetworkError
import com.dormevan.spidersense.domain.network.entities.NetworkPacket

/**
 * Sends packets of debug events to the debug-events API.
 */
interface NetworkInterface {
    suspend fun sendNetworkPacket(packet: NetworkPacket): Result<NetworkError<Unit>, Unit>
}
