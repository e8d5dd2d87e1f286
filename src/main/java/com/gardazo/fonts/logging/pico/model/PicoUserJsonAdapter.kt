/*
 * Converts PicoUser to and from a JSON object with the keys ids, info and additional_info, passing
 * each value to a nested adapter that Moshi supplies once, in the constructor. Reading gathers the
 * fields in any order into nullable locals and builds the object only after the closing brace.
 * Writing emits the three keys in a fixed order.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PicoUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PicoUser>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is ids, 1 is info and 2 is
   * additional_info.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ids",
      "info",
      "additional_info")

  private val idsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "ids")

  private val infoAdapter: JsonAdapter<PicoBaseUserInfo> = moshi.adapter(PicoBaseUserInfo::class.java,
      emptySet(), "info")

  private val additionalInfoAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, Any::class.java), emptySet(), "additionalInfo")

  override fun fromJson(reader: JsonReader): PicoUser {
    var ids: Map<String, String>? = null
    var info: PicoBaseUserInfo? = null
    var additionalInfo: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and a repeated key overwrites the value
      // read before it.
      when (reader.selectName(options)) {
        // An explicit JSON null for a key that is present fails here, apart from the error for a
        // key that is absent.
        0 -> ids = idsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
        1 -> info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
        2 -> additionalInfo = additionalInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalInfo",
            "additional_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only after the whole object is consumed. For example, {"ids":{}}
    // reads fully and then fails on info.
    return PicoUser(
        ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo",
            "additional_info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PicoUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PicoUser").append(')') }
}
