/*
 * Converts PicoNetworkPacket to and from JSON with Moshi, mapping the keys delta,
 * last_event_timestamp and events onto the three constructor fields. The per-field adapters are
 * built once from the given Moshi and shared by reading and writing. Reading gathers each field
 * into a nullable local and builds the packet only after the object closes, so key order does not
 * matter, while a missing or null field throws. Writing emits the three keys in a fixed order.
 */
package com.dormevan.pico.domain.uploader.internal.network.entities

import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PicoNetworkPacketJsonAdapter(moshi: Moshi) :
    JsonAdapter<PicoNetworkPacket>() {

  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * 0, 1 and 2 branches in fromJson.
   */
  private val options = JsonReader.Options.of(
      "delta",
      "last_event_timestamp",
      "events"
  )

  private val intAdapter = moshi.adapter<Int>(
      Int::class.java,
      emptySet(),
      "delta"
  )

  private val doubleAdapter = moshi.adapter<Double>(
      Double::class.java,
      emptySet(),
      "lastEventTimestamp"
  )

  private val eventsAdapter = moshi.adapter<List<PicoNetworkEvent>>(
      Types.newParameterizedType(
        List::class.java,
        PicoNetworkEvent::class.java
      ),
      emptySet(),
      "events"
  )


  override fun fromJson(reader: JsonReader): PicoNetworkPacket {
    var delta: Int? = null
    var lastEventTimestamp: Double? = null
    var events: List<PicoNetworkEvent>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is read again and the later value overwrites the earlier one;
      // names not in options give -1.
      when (reader.selectName(options)) {
        0 -> {
          delta = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delta", "delta", reader)
        }

        1 -> {
          lastEventTimestamp =
              doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "lastEventTimestamp",
                  "last_event_timestamp",
                  reader
              )
        }

        2 -> {
          events =
              eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, so {"delta":1,"events":[]} parses fully and then throws
    // missingProperty for last_event_timestamp.
    return PicoNetworkPacket(
        delta = delta
            ?: throw Util.missingProperty("delta", "delta", reader),
        lastEventTimestamp = lastEventTimestamp
            ?: throw Util.missingProperty("lastEventTimestamp", "last_event_timestamp", reader),
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PicoNetworkPacket?) {
    // Null is rejected here instead of written as JSON null; callers that need null must use a
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delta")
    intAdapter.toJson(writer, value.delta)
    writer.name("last_event_timestamp")
    doubleAdapter.toJson(writer, value.lastEventTimestamp)
    writer.name("events")
    eventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }

  /**
   * The 47 is only an initial capacity for the builder and does not limit the string.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("PicoNetworkPacket").append(')')
  }
}
