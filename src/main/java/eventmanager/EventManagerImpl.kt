package eventmanager

import app.clock.Uploader as EventUploader
import app.pico.PicoEvent
import data.repository.BrimeDexRemoteSource
import pico.Pico.Action as EventState
import app.result.Result
import tracking.TrackingError

internal class EventManagerImpl(
    private val repository: BrimeDexRemoteSource,
    private val uploader: EventUploader
) : EventManager {

    /**
     * Starts in STASH, so events are fetched and kept, not uploaded, before any setState call.
     */
    private var state: EventState = EventState.STASH

    override suspend fun setState(state: EventState) {
        // Setting the current state again does nothing: the repository and uploader are not
        // called.
        if (this.state == state) return

        repository.setState(state)

        if (state == EventState.UPLOAD) {
            uploader.upload()
        }

        // Assigned last, so if repository.setState or upload throws, the old state stays and a
        // retry is not skipped by the equality check.
        this.state = state
    }

    override suspend fun trackEvent(event: PicoEvent): Result<TrackingError, Unit> {
        return when (state) {
            // In UPLOAD each successful fetch triggers an upload; a failed fetch returns without
            // one.
            EventState.UPLOAD -> repository.fetch(event)
                .also {
                    if (it is Result.Success) uploader.upload()
                }
            // DROP rejects every event with the same prebuilt error.
            EventState.DROP -> Result.Failure(trackingDisposedError)
            EventState.STASH -> repository.fetch(event)
        }
    }

    companion object {
        private val trackingDisposedError =
            IllegalStateException("Trying to track event while in Dispose state.")
                .let { TrackingError(3, 5, 4, it.message, it) }
    }

}
