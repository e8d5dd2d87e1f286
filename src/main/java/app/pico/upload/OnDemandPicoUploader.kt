/*
 * Runs on-demand Pico uploads by giving an OnDemandPicoEventUploader to a PeriodicDaemonImpl as
 * its delayConditioner, together with the SyncOutcome delay policy and the default app
 * dispatchers.
 */
package app.pico.upload

import app.clock.SyncOutcome
import app.clock.SyncOutcome.SyncStatus
import app.clock.Uploader
import app.pico2.EventSender
import app.tasks.PeriodicDaemonImpl
import dispatchers.DefaultAppDispatchers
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
        delayPolicy = delayPolicy,
        dispatcherProvider = DefaultAppDispatchers.instance,
        delayConditioner = OnDemandPicoEventUploader<SyncStatus>(
            source,
            uploadRepository,
            eventMapper
        )
    )

    /**
     * Does no upload work itself; it only calls start on the daemon built at construction.
     */
    override fun upload() {
        daemon.start()
    }

}
