/*
 * Reads and writes OracleService.ForceUpdater JSON. All three constructor parameters have
 * defaults, and each owns one bit of mask0 that is cleared when its key is read with a non-null
 * value. When every bit is cleared the regular constructor runs. Otherwise the default-aware
 * constructor, found once by reflection and cached, fills in the missing values. toJson always
 * writes all three keys.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OracleService_ForceUpdaterJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.ForceUpdater>() {

  /**
   * Indices 0, 1 and 2 match the when branches below and the bits 0x1, 0x2 and 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggested_build_version",
      "suggested_update_frequency", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "suggestedVersion")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "suggestedUpdateAlertFrequency")

  private val actionAdapter: JsonAdapter<OracleService.ForceUpdater.Action> =
      moshi.adapter(OracleService.ForceUpdater.Action::class.java, emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<OracleService.ForceUpdater>? = null

  override fun fromJson(reader: JsonReader): OracleService.ForceUpdater {
    var suggestedVersion: String? = null
    var suggestedUpdateAlertFrequency: Double = 0.0
    var action: OracleService.ForceUpdater.Action? = null
    // A cleared bit marks a parameter with a default that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected for every field here, so only an absent key lets a default
          // apply; a repeated key overwrites the earlier value.
          suggestedVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("suggestedVersion", "suggested_build_version",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          suggestedUpdateAlertFrequency = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("suggestedUpdateAlertFrequency",
              "suggested_update_frequency", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          action = actionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("action", "action", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body without "action" clears only bits 0x1 and 0x2, leaving mask0 = -4. That is
    // not 0x7.inv() = -8, so the else branch runs.
    return when (mask0) {
      // All parameters with defaults are set, invoke the constructor directly
      0x7.inv() -> {
        // The !! operators hold because a cleared bit means that variable was assigned a non-null
        // value.
        OracleService.ForceUpdater(
          suggestedVersion!!,
          suggestedUpdateAlertFrequency,
          action!!
        )
      }
      // There are unset parameters with defaults. Call the constructor.
      else -> {
        // The signature is the three parameters, an Int mask and the marker type; null is passed
        // for the marker, and unset parameters arrive as null or 0.0 with their bit still set.
        val localConstructor: Constructor<OracleService.ForceUpdater> = constructorRef
            ?: OracleService.ForceUpdater::class.java.getDeclaredConstructor(
            String::class.java, Double::class.javaPrimitiveType,
            OracleService.ForceUpdater.Action::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        localConstructor.newInstance(
            suggestedVersion, suggestedUpdateAlertFrequency, action, mask0, null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: OracleService.ForceUpdater?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggested_build_version")
    stringAdapter.toJson(writer, value.suggestedVersion)
    writer.name("suggested_update_frequency")
    doubleAdapter.toJson(writer, value.suggestedUpdateAlertFrequency)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OracleService.ForceUpdater").append(')') }
}
