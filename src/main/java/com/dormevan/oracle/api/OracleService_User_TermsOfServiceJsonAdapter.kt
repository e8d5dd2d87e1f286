/*
 * Converts a TermsOfService to and from a JSON object whose only recognised key is
 * last_accepted_version, and skips every other key. fromJson tracks in mask0 whether that key
 * appeared. If it did not, fromJson calls the constructor that applies the class default, and it
 * caches that constructor in constructorRef for later calls.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.User.TermsOfService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ADAPTER for [OracleService.User.TermsOfService] */
public class OracleService_User_TermsOfServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OracleService.User.TermsOfService>() {
  public val options: JsonReader.Options = JsonReader.Options.of("last_accepted_version")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "lastAcceptedVersion")

  @Volatile
  public var constructorRef: Constructor<TermsOfService>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OracleService.User.TermsOfService").append(')') }

  override fun fromJson(reader: JsonReader): TermsOfService {
    var lastAcceptedVersion: String? = null
    // Bit 0 stays set until last_accepted_version is read, and it is cleared even when the value
    // is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lastAcceptedVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // 1.inv() is -2, the mask after the key was read. An object without the key leaves the mask at
    // -1 and takes the reflective path.
    return if (mask0 == (1.inv())) {
      TermsOfService(
        lastAcceptedVersion = lastAcceptedVersion
      )
    } else {
      // The extra Int and marker parameters select the constructor through which Kotlin fills in
      // defaults for the set bits of the mask. The volatile field makes the cached lookup visible
      // to other threads.
      val localConstructor: Constructor<TermsOfService> = this.constructorRef ?:
          TermsOfService::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          lastAcceptedVersion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TermsOfService?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("last_accepted_version")
    nullableStringAdapter.toJson(writer, value.lastAcceptedVersion)
    writer.endObject()
  }
}
