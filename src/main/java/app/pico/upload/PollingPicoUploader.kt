/*
 * Runs polling Pico uploads by giving a PollingPicoEventUploader to a PeriodicDaemonImpl as its
 * delayConditioner, paired with a Signal<Unit> delay policy and the default app dispatchers.
 */
package app.pico.upload

import app.clock.Uploader
import app.pico2.EventSender
import app.tasks.PeriodicDaemonImpl
import dispatchers.DefaultAppDispatchers
import data.repository.SyncRepository
import pico.PicoEventMapper

/**
 * Provides an implementation of the [Uploader] interface
 */
internal class PollingPicoUploader(
    source: SyncRepository,
    eventMapper: PicoEventMapper,
    uploadRepository: EventSender,
    delayPolicy: Signal<Unit>
) : Uploader {

    /**
     * The periodic daemon
     */
    private val daemon = PeriodicDaemonImpl(
        delayPolicy = delayPolicy,
        dispatcherProvider = DefaultAppDispatchers.instance,
        delayConditioner = PollingPicoEventUploader<Unit>(
            source,
            uploadRepository,
            eventMapper
        )
    )

    /**
     * Only starts the daemon; no events are read or sent in this call.
     */
    override fun upload() {
        daemon.start()
    }

}
