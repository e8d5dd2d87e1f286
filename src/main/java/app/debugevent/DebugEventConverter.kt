/*
 * Turns a debug event plus its metadata into one CompleteDebugEvent. The id and timestamp come
 * from the metadata, and the title, body and type come from the event. The data map is built by
 * merging the event's own values, the metadata extras and six device fields.
 */
package app.debugevent

import app.debugevent.metadata.DebugEventMetadata
import app.debuglog.DebugEvent
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

class DebugEventConverter : (DebugEvent, DebugEventMetadata) -> CompleteDebugEvent {
  override fun invoke(event: DebugEvent, metadata: DebugEventMetadata): CompleteDebugEvent {
    return CompleteDebugEvent(
      id = metadata.eventId,
      severity =
        when (event.level) {
          DebugEvent.Level.CRITICAL -> "critical"
          DebugEvent.Level.ERROR -> "error"
          DebugEvent.Level.WARNING -> "warning"
          DebugEvent.Level.INFO -> "info"
        },
      type = event.tags,
      title = event.name,
      body = event.message,
      data =
        event.data.values +
          (metadata.extras +
            mapOf(
              "app_version" to metadata.deviceInfo.appVersion,
              "app_build_number" to metadata.deviceInfo.appBuildNumber,
              "device" to metadata.deviceInfo.device,
              "os_version" to metadata.deviceInfo.osVersion,
              "locale" to metadata.deviceInfo.locale,
              "region" to metadata.deviceInfo.region)),
      timestamp = metadata.timestamp,
    )
  }
}
