/*
 * Remote calls for Pico data: fetch reports its outcome as Result<SyncError, Unit>, while push and
 * setState return nothing.
 */
package data.repository

import app.pico.PicoItem
import events.Event
import pico.Pico.Action as EventState
import app.result.Result
import sync.SyncError

interface BrimeDexRemoteSource {
    suspend fun fetch(item: PicoItem): Result<SyncError, Unit>
    suspend fun push(event: Event.Payload)
    suspend fun setState(state: EventState)
}
