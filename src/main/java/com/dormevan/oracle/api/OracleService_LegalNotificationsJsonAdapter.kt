/*
 * Reads and writes OracleService.LegalNotifications, two booleans that each have a constructor
 * default. One booleanAdapter serves both keys. fromJson clears bit 0x1 or 0x2 of mask0 when the
 * matching key is read. It calls the plain constructor only if both keys were present, and the
 * reflective default-aware one otherwise. toJson always writes both keys.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OracleService_LegalNotificationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.LegalNotifications>() {

  private val options: JsonReader.Options = JsonReader.Options.of("to_notify_privacy_policy",
      "to_notify_terms_of_service")

  /**
   * Shared by both fields, since both have the same type and no qualifier annotations.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "toNotifyPrivacyPolicy")

  @Volatile
  private var constructorRef: Constructor<OracleService.LegalNotifications>? = null

  override fun fromJson(reader: JsonReader): OracleService.LegalNotifications {
    var toNotifyPrivacyPolicy: Boolean = false
    var toNotifyTermsOfService: Boolean = false
    // A cleared bit marks a parameter with a default that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of taking the default; a repeated key keeps the last value.
          toNotifyPrivacyPolicy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "toNotifyPrivacyPolicy", "to_notify_privacy_policy", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          toNotifyTermsOfService = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("toNotifyTermsOfService", "to_notify_terms_of_service", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only "to_notify_privacy_policy" present, mask0 = -1 and ~1 = -2, which is not
    // 0x3.inv() = -4. The else branch therefore runs, and the terms flag takes its default.
    return when (mask0) {
      // All parameters with defaults are set, invoke the constructor directly
      0x3.inv() -> {
        OracleService.LegalNotifications(
        toNotifyPrivacyPolicy = toNotifyPrivacyPolicy,
        toNotifyTermsOfService = toNotifyTermsOfService
        )
      }
      // There are unset parameters with defaults. Call the constructor.
      else -> {
        // Looked up once with the two booleans, the Int mask and the marker type, then cached in
        // constructorRef for later calls.
        val localConstructor: Constructor<OracleService.LegalNotifications> = constructorRef
            ?: OracleService.LegalNotifications::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        localConstructor.newInstance(
            toNotifyPrivacyPolicy, toNotifyTermsOfService, mask0, null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: OracleService.LegalNotifications?) {
    // Null objects are refused; callers that want null output must wrap this adapter as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to_notify_privacy_policy")
    booleanAdapter.toJson(writer, value.toNotifyPrivacyPolicy)
    writer.name("to_notify_terms_of_service")
    booleanAdapter.toJson(writer, value.toNotifyTermsOfService)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OracleService.LegalNotifications").append(')') }
}
