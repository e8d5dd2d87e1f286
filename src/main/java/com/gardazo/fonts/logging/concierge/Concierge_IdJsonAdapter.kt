/*
 * Converts Concierge.Id to and from a JSON object with name, id and creation keys using Moshi.
 * fromJson matches keys through the options table, so the branch numbers 0 to 2 follow the order
 * of names given to Options.of. Name and id share one String adapter, while creation goes through
 * the Moshi adapter for Concierge.Creation.
 */
package com.gardazo.fonts.logging.concierge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class Concierge_IdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Concierge.Id>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "creation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val creationAdapter: JsonAdapter<Concierge.Creation> =
      moshi.adapter(Concierge.Creation::class.java, emptySet(), "creation")

  override fun fromJson(reader: JsonReader): Concierge.Id {
    var name: String? = null
    var id: String? = null
    var creation: Concierge.Creation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while an absent key is caught only after endObject
        // by missingProperty. A repeated key overwrites the earlier value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> creation = creationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creation",
            "creation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Concierge.Id(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        creation = creation ?: throw Util.missingProperty("creation", "creation", reader)
    )
  }

  /**
   * Always writes all three keys in the order name, id, creation. A null value is rejected rather
   * than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Concierge.Id?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("creation")
    creationAdapter.toJson(writer, value.creation)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 for the prefix, 12 for Concierge.Id and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Concierge.Id").append(')') }
}
