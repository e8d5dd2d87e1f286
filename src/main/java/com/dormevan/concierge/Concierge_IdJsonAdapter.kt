/*
 * Converts Concierge.Id to and from a JSON object with the keys name, id and creation, using a
 * String adapter for the first two and a Concierge.Creation adapter for the last. fromJson reads
 * the keys in any order, skips unknown ones, and throws if any value is null or any key is absent.
 * toJson writes all three keys in a fixed order.
 */
package com.dormevan.concierge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Concierge_IdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Concierge.Id>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so
   * reordering these strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "creation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val creationAdapter: JsonAdapter<Concierge.Creation> =
      moshi.adapter(Concierge.Creation::class.java, emptySet(), "creation")

  public override fun fromJson(reader: JsonReader): Concierge.Id {
    var name: String? = null
    var id: String? = null
    var creation: Concierge.Creation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // Missing keys are checked only after the whole object is read, so a key that appears twice
    // keeps its last value.
    return Concierge.Id(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        creation = creation ?: throw Util.missingProperty("creation", "creation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Concierge.Id?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("creation")
    creationAdapter.toJson(writer, value_.creation)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Concierge.Id)"
}
