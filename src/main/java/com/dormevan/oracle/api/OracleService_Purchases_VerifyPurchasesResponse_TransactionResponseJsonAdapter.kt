/*
 * Reads and writes OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse, a JSON
 * object with a required product_id string and an optional error_code integer. fromJson rejects a
 * missing or null product_id. It lets error_code be absent or null, which leaves errorCode null in
 * both cases. toJson writes both keys.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OracleService_Purchases_VerifyPurchasesResponse_TransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "error_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * The boxed Int type is used so that a JSON null reads as null instead of failing, which is what
   * lets error_code be null.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  override fun fromJson(reader: JsonReader): OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse {
    reader.beginObject()
    var productId: String? = null
    var errorCode: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productId", "product_id", reader)
        }
        // There is no null check, so absence and an explicit null both leave errorCode null and
        // cannot be told apart afterwards.
        1 -> errorCode = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"product_id":"x"} yields a null errorCode, while {"error_code":3} throws for
    // the missing product_id.
    return OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse(
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        errorCode = errorCode
    )
  }

  /**
   * error_code is written even when errorCode is null.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("error_code")
    integerAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(").append("OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse").append(')') }
}
