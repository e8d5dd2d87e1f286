package com.dormevan.spidersense.domain.uploader

import android.util.Log
import app.clock.EpochSecondsClock
import app.debug.DebugEventPersister
import app.debugdata.DebugError
import app.debugdata.DebugLogger
import app.result.AsyncResults
import app.result.Result
import app.userinfo.UserIdProvider
import com.dormevan.spidersense.data.storageManager.DebugEventStorage
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import transport.NetworkInterface

/**
 * Stores each debug event in [storage], then sends all stored events in one packet through
 * [network]. The events sent are deleted once the API accepted them; the others stay stored and go
 * with the next upload.
 */
class DebugEventUploader(
    private val storage: DebugEventStorage,
    private val userIdProvider: UserIdProvider,
    private val network: dagger.Lazy<NetworkInterface>,
) : DebugEventPersister {

    override suspend fun persist(event: CompleteDebugEvent): Result<DebugError, Unit> =
        storage.persist(event).also { stored ->
            if (stored is Result.Success) {
                AsyncResults.runCatching { upload() }.onFailure { Log.w(TAG, "Debug events not sent.", it) }
            }
        }

    private suspend fun upload() {
        val events = storage.loadDebugEvents(0).onFailureOrDivertSuccess { return DebugLogger.log(it) }
        val userId = userIdProvider.fetchUserId().onFailureOrDivertSuccess { return DebugLogger.log(it) }
        when (val sent = network.get().sendNetworkPacket(NetworkPacket(userId, EpochSecondsClock(), events))) {
            is Result.Failure -> Log.w(TAG, "Debug events not sent: ${sent.error}")
            is Result.Success -> storage.deleteDebugEvents(events.map { it.id })
        }
    }

    private companion object {
        const val TAG = "DebugEventUploader"
    }
}
