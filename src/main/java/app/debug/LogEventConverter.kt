package app.debug

import app.debugdata.DebugEventData
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import logging.LogEvent

/**
 * Turns a debug log event and the data the pipeline adds into the event that is stored and sent.
 */
object LogEventConverter : (LogEvent, DebugEventData) -> CompleteDebugEvent {
    override fun invoke(event: LogEvent, data: DebugEventData): CompleteDebugEvent {
        val device = data.deviceInfo
        // Provider data overrides the event's attributes, and the device fields override both.
        val info = event.attributes.entries + data.data + mapOf(
            "device_name" to device.deviceName,
            "device_os" to device.deviceOS,
            "language" to device.language,
            "currency" to device.currency,
            "system" to device.system,
            "source_surface" to device.sourceSurface,
        )
        return CompleteDebugEvent(
            id = data.source,
            severity = event.level.name.lowercase(),
            categories = event.tags,
            description = event.message,
            errorCode = event.attributes.entries["error_category"]?.toString(),
            info = info,
            createdAt = data.timestamp,
        )
    }
}
