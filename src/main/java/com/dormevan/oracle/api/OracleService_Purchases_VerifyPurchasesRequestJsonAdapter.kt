/*
 * Handles OracleService.Purchases.VerifyPurchasesRequest, a JSON object whose single required key,
 * purchases, holds a list of OracleService.Purchases.Purchase. The elements go through the adapter
 * that the Moshi instance gives for Purchase. This adapter only checks that the list itself is
 * present and not null.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OracleService_Purchases_VerifyPurchasesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.Purchases.VerifyPurchasesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchases")

  private val purchaseListAdapter: JsonAdapter<List<OracleService.Purchases.Purchase>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OracleService.Purchases.Purchase::class.java), emptySet(), "purchases")

  /**
   * A null purchases value throws inside the loop and a missing one throws after it. An empty
   * array is accepted and yields an empty list.
   */
  override fun fromJson(reader: JsonReader): OracleService.Purchases.VerifyPurchasesRequest {
    reader.beginObject()
    var purchases: List<OracleService.Purchases.Purchase>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          purchases = purchaseListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("purchases", "purchases", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OracleService.Purchases.VerifyPurchasesRequest(
        purchases = purchases ?: throw Util.missingProperty("purchases", "purchases", reader)
    )
  }

  /**
   * Emits only the purchases key, so unknown keys that were skipped on read are not reproduced.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.Purchases.VerifyPurchasesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchases")
    purchaseListAdapter.toJson(writer, value_.purchases)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("OracleService.Purchases.VerifyPurchasesRequest").append(')') }
}
