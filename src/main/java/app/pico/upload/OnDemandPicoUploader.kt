package app.pico.upload

import am.j0_2
import app.clock.SyncOutcome
import app.clock.SyncOutcome.SyncStatus
import app.clock.Uploader
import app.pico2.EventSender
import app.tasks.PeriodicDaemonImpl
import data.repository.SyncRepository
import pico.PicoEventMapper

/**
 * Provides an implementation of the [Uploader] interface
 */
internal class OnDemandPicoUploader(
    source: SyncRepository,
    eventMapper: PicoEventMapper,
    uploadRepository: EventSender,
    delayPolicy: SyncOutcome
) : Uploader {

    /**
     * The periodic daemon
     */
    private val daemon = PeriodicDaemonImpl(
        outcome = delayPolicy,
        dispatcher = j0_2.a,
        flowSource = OnDemandPicoEventUploader<SyncStatus>(
            source,
            uploadRepository,
            eventMapper
        )
    )

    /**
     * The daemon pairs OnDemandPicoEventUploader with delayPolicy, a SyncOutcome that maps the
     * reported SyncStatus to a delay.
     */
    override fun stop() {
        daemon.start()
    }

}
