/*
 * Reads and writes PicoNetworkUser as a JSON object with the keys "ids", "info" and
 * "additional_info". The constructor gets an adapter from the Moshi instance for Map<String,
 * String>, for PicoNetworkBaseUserInfo and for Map<String, Any>. The nested objects are handled by
 * those adapters rather than here. fromJson takes the keys in any order, skips unknown ones, and
 * throws on a JSON null or an absent key. toJson writes the keys in a fixed order and refuses a
 * null value.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED
 */
internal class PicoNetworkUserJsonAdapter(moshi: Moshi) : JsonAdapter<PicoNetworkUser>() {
  /**
   * Index order here must match the when branches, so 0 is ids, 1 is info and 2 is
   * additional_info.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ids", "info", "additional_info")

  private val idsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "ids")

  private val infoAdapter: JsonAdapter<PicoNetworkBaseUserInfo> =
      moshi.adapter(PicoNetworkBaseUserInfo::class.java, emptySet(), "info")

  /**
   * The value type is Any, so which Kotlin type each extra value becomes depends on the Moshi
   * instance's adapter for Any.
   */
  private val additionalInfoAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "additionalInfo")

  override fun fromJson(reader: JsonReader): PicoNetworkUser {
    var ids: Map<String, String>? = null
    var info: PicoNetworkBaseUserInfo? = null
    var additionalInfo: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch consumes the whole value, nested objects included, so the loop's next step
        // sees either the next name or the end of the object.
        0 -> ids = idsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
        1 -> info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
        2 -> additionalInfo = additionalInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("additionalInfo", "additional_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported only here, after the whole object has been read; an empty JSON
    // object therefore fails on "ids" first.
    return PicoNetworkUser(
        ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo",
            "additional_info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PicoNetworkUser?) {
    // A null user is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    idsAdapter.toJson(writer, value.ids)
    writer.name("info")
    infoAdapter.toJson(writer, value.info)
    writer.name("additional_info")
    additionalInfoAdapter.toJson(writer, value.additionalInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PicoNetworkUser)"
}
