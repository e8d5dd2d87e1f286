/*
 * Reads and writes OracleService.Purchases.Purchase, whose five fields orderId, packageName,
 * productId, purchaseTime and purchaseToken are all optional here. fromJson assigns whatever each
 * key holds, null included, and leaves absent keys null, so it never throws for a missing or null
 * value. A value of the wrong JSON type is left to the delegate adapters to reject. toJson writes
 * all five keys.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OracleService_Purchases_PurchaseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.Purchases.Purchase>() {
  /**
   * These keys match the Kotlin property names exactly, unlike the snake_case keys used by other
   * adapters in this package.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "packageName",
      "productId", "purchaseTime", "purchaseToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Requested as the boxed Long type, so a JSON null comes back as null instead of being rejected.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "purchaseTime")

  override fun fromJson(reader: JsonReader): OracleService.Purchases.Purchase {
    reader.beginObject()
    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseTime: Long? = null
    var purchaseToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There are no elvis checks, so an explicit null simply overwrites any earlier value for
        // the same key.
        0 -> orderId = stringAdapter.fromJson(reader)
        1 -> packageName = stringAdapter.fromJson(reader)
        2 -> productId = stringAdapter.fromJson(reader)
        3 -> purchaseTime = longAdapter.fromJson(reader)
        4 -> purchaseToken = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OracleService.Purchases.Purchase(
        orderId = orderId,
        packageName = packageName,
        productId = productId,
        purchaseTime = purchaseTime,
        purchaseToken = purchaseToken
    )
  }

  /**
   * Passes each field, null or not, to its adapter under the same keys that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.Purchases.Purchase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("purchaseTime")
    longAdapter.toJson(writer, value_.purchaseTime)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OracleService.Purchases.Purchase").append(')') }
}
