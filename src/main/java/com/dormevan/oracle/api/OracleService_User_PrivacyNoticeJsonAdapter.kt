/*
 * Converts a PrivacyNotice to and from a JSON object with the keys last_acknowledged_version,
 * is_at_least_16 and required_consents. Each value goes through an adapter fetched from the Moshi
 * instance when this adapter is built. fromJson records in a bitmask which keys were present. If
 * any key is absent, it builds the object reflectively so the class's own parameter defaults fill
 * the gaps, and it caches that constructor in constructorRef.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.User.PrivacyNotice
import com.dormevan.oracle.api.OracleService.User.PrivacyNotice.Consent
import com.dormevan.oracle.api.OracleService.User.PrivacyNotice.IsAtLeast16
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ADAPTER for [OracleService.User.PrivacyNotice] */
public class OracleService_User_PrivacyNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OracleService.User.PrivacyNotice>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is the version, 1 is the age
   * flag and 2 is the consents list.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("last_acknowledged_version", "is_at_least_16",
      "required_consents")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "lastAcknowledgedVersion")

  public val isAtLeast16Adapter: JsonAdapter<IsAtLeast16> =
      moshi.adapter<IsAtLeast16>(IsAtLeast16::class.java, emptySet(), "isAtLeast16")

  public val listOfConsentAdapter: JsonAdapter<List<Consent>> = moshi.adapter<List<Consent>>(
      Types.newParameterizedType(List::class.java, Consent::class.java), emptySet(),
      "requiredConsents")

  @Volatile
  public var constructorRef: Constructor<PrivacyNotice>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OracleService.User.PrivacyNotice").append(')') }

  override fun fromJson(reader: JsonReader): PrivacyNotice {
    var lastAcknowledgedVersion: String? = null
    var isAtLeast16: IsAtLeast16? = null
    var requiredConsents: List<Consent>? = null
    // Starts with every bit set, and reading key i clears bit i, so a bit still set marks a
    // property the JSON did not supply. A repeated key only overwrites the variable.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lastAcknowledgedVersion = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears bit 0, so the result is null rather than the class
          // default.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // A key that is present but null is rejected here, so a cleared bit 1 guarantees that
          // the cast below sees a non-null value.
          isAtLeast16 = isAtLeast16Adapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isAtLeast16", "is_at_least_16", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          requiredConsents = listOfConsentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requiredConsents", "required_consents", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. Example:
    // without last_acknowledged_version the mask ends as 0xfffffff9, and the else branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      PrivacyNotice(
        lastAcknowledgedVersion = lastAcknowledgedVersion,
        isAtLeast16 = isAtLeast16 as IsAtLeast16,
        requiredConsents = requiredConsents as List<Consent>
      )
    } else {
      // The constructor that takes an extra Int mask and the marker lets Kotlin substitute
      // defaults for parameters whose bit is set. It is looked up once, and the volatile field
      // makes the cached reference visible to other threads.
      val localConstructor: Constructor<PrivacyNotice> = this.constructorRef ?:
          PrivacyNotice::class.java.getDeclaredConstructor(String::class.java,
          OracleService.User.PrivacyNotice.IsAtLeast16::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          lastAcknowledgedVersion,
          isAtLeast16,
          requiredConsents,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PrivacyNotice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All three keys are written even when the version is null, so any null that appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("last_acknowledged_version")
    nullableStringAdapter.toJson(writer, value.lastAcknowledgedVersion)
    writer.name("is_at_least_16")
    isAtLeast16Adapter.toJson(writer, value.isAtLeast16)
    writer.name("required_consents")
    listOfConsentAdapter.toJson(writer, value.requiredConsents)
    writer.endObject()
  }
}
