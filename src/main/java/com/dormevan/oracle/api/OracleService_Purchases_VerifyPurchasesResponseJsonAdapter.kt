/*
 * Converts OracleService.Purchases.VerifyPurchasesResponse, which is built from a required
 * transactions map keyed by string. Its me and rawBody are set as properties after construction
 * rather than passed to the constructor. fromJson reads all three keys, constructs the response
 * from transactions alone, and then applies me and rawBody in an apply block. Map values are
 * parsed by the Moshi instance's adapter for TransactionResponse, and the user by its adapter for
 * OracleService.User.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OracleService_Purchases_VerifyPurchasesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.Purchases.VerifyPurchasesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactions", "me", "rawBody")

  private val transactionsAdapter:
      JsonAdapter<Map<String, OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse::class.java), emptySet(),
      "transactions")

  private val userAdapter: JsonAdapter<OracleService.User> =
      moshi.adapter(OracleService.User::class.java, emptySet(), "me")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawBody")

  override fun fromJson(reader: JsonReader): OracleService.Purchases.VerifyPurchasesResponse {
    reader.beginObject()
    var transactions: Map<String, OracleService.Purchases.VerifyPurchasesResponse.TransactionResponse>? =
        null
    var me: OracleService.User? = null
    var rawBody: String? = null
    // Set once "rawBody" was present, even with a null value.
    var mask = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          transactions = transactionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactions", "transactions", reader)
        }
        // me may be omitted but not null; a null value throws here.
        1 -> {
          me = userAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("me", "me", reader)
        }
        2 -> {
          // rawBody is the only key here that accepts null, so mask records whether the key was
          // present apart from its value.
          rawBody = stringAdapter.fromJson(reader)
          mask = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OracleService.Purchases.VerifyPurchasesResponse(
        transactions = transactions ?: throw Util.missingProperty("transactions", "transactions", reader)
    ).apply {
      // If me was absent, the property keeps whatever value the constructed object already had.
      this.me = me ?: this.me
      // Only a present rawBody key overwrites the property. For example, {"transactions":{}} keeps
      // the initial rawBody, while {"transactions":{},"rawBody":null} sets it to null.
      if (mask != 0) {
        this.rawBody = rawBody
      }
    }
  }

  /**
   * Always writes me and rawBody as well, so their current values, including any initial ones, are
   * sent alongside the transactions map.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.Purchases.VerifyPurchasesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactions")
    transactionsAdapter.toJson(writer, value_.transactions)
    writer.name("me")
    userAdapter.toJson(writer, value_.me)
    writer.name("rawBody")
    stringAdapter.toJson(writer, value_.rawBody)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("OracleService.Purchases.VerifyPurchasesResponse").append(')') }
}
