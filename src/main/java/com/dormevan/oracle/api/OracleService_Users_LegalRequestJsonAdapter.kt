/*
 * Converts a LegalRequest to and from a JSON object holding two nested objects, privacy_policy and
 * terms_of_service, each decoded by its own adapter from the Moshi instance. Both keys are
 * required. fromJson rejects a null value as soon as it is read and an absent key once the object
 * closes. toJson writes both keys in that order.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.Users.LegalRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [OracleService.Users.LegalRequest] */
public class OracleService_Users_LegalRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LegalRequest>() {
  /**
   * Index 0 is privacy_policy and 1 is terms_of_service, and the when branches in fromJson rely on
   * this order.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("privacy_policy", "terms_of_service")

  /**
   * Although this adapter is typed nullable, fromJson turns a null it returns into an error.
   */
  public val nullablePrivacyPolicyAdapter: JsonAdapter<LegalRequest.PrivacyPolicy?> =
      moshi.adapter<LegalRequest.PrivacyPolicy?>(
      LegalRequest.PrivacyPolicy::class.java, emptySet(), "privacyPolicy")

  public val nullableTermsOfServiceAdapter: JsonAdapter<LegalRequest.TermsOfService?> =
      moshi.adapter<LegalRequest.TermsOfService?>(
      LegalRequest.TermsOfService::class.java, emptySet(), "termsOfService")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OracleService.Users.LegalRequest").append(')') }

  override fun fromJson(reader: JsonReader): LegalRequest {
    var privacyPolicy: LegalRequest.PrivacyPolicy? = null
    var termsOfService: LegalRequest.TermsOfService? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Each branch consumes the whole nested object. A repeated key replaces the earlier value.
        0 -> privacyPolicy = nullablePrivacyPolicyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("privacyPolicy", "privacy_policy", reader)
        1 -> termsOfService = nullableTermsOfServiceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("termsOfService", "terms_of_service", reader)
      }
    }
    reader.endObject()
    // If both keys are missing, privacy_policy is the one reported, because its check runs first.
    return LegalRequest(
        privacyPolicy = privacyPolicy ?: throw Util.missingProperty("privacyPolicy", "privacy_policy", reader),
        termsOfService = termsOfService ?: throw Util.missingProperty("termsOfService", "terms_of_service", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LegalRequest?) {
    // A null LegalRequest is refused here, so the caller must handle null, for example by wrapping
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("privacy_policy")
    nullablePrivacyPolicyAdapter.toJson(writer, value.privacyPolicy)
    writer.name("terms_of_service")
    nullableTermsOfServiceAdapter.toJson(writer, value.termsOfService)
    writer.endObject()
  }
}
