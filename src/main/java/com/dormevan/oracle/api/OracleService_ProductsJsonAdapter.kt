/*
 * Converts OracleService.Products to and from a JSON object holding three product lists under
 * consumables, non_consumables and subscriptions, any of which may be left out. One list adapter
 * reads all three lists, and the Moshi instance's adapter for OracleService.Product handles the
 * elements. fromJson clears one mask bit for each list it reads. It calls the primary constructor
 * when all three lists arrived, and otherwise the cached default-arguments constructor, which lets
 * Products supply its own defaults for the missing lists. toJson writes all three keys.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OracleService_ProductsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.Products>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consumables",
      "non_consumables", "subscriptions")

  private val productListAdapter: JsonAdapter<List<OracleService.Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OracleService.Product::class.java),
      emptySet(), "consumables")

  @Volatile
  private var constructorRef: Constructor<OracleService.Products>? = null

  override fun fromJson(reader: JsonReader): OracleService.Products {
    reader.beginObject()
    // Bits 0, 1 and 2 stand for consumables, nonConsumables and subscriptions; a set bit means
    // that parameter takes its default.
    var mask = -1
    var consumables: List<OracleService.Product>? = null
    var nonConsumables: List<OracleService.Product>? = null
    var subscriptions: List<OracleService.Product>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          consumables = productListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("consumables", "consumables", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          nonConsumables = productListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nonConsumables", "non_consumables", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          subscriptions = productListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read: use the primary constructor, else the defaults constructor.
    if (mask == -8) {
      // Reaching here means -1 with bits 0, 1 and 2 cleared, which is -8. The casts cannot fail,
      // because each of those reads stored a non-null list.
      @Suppress("UNCHECKED_CAST")
      return OracleService.Products(
        consumables = consumables as List<OracleService.Product>,
        nonConsumables = nonConsumables as List<OracleService.Product>,
        subscriptions = subscriptions as List<OracleService.Product>
      )
    } else {
      // The parameters are the three lists, the int mask and the marker. For example, if only
      // subscriptions was read, the mask is -1 with bit 2 cleared, which is -5, so consumables and
      // nonConsumables take their defaults while the read subscriptions list is kept.
      val localConstructor:
          Constructor<OracleService.Products> = this.constructorRef ?:
          OracleService.Products::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          consumables,
          nonConsumables,
          subscriptions,
          mask,
          null)
    }
  }

  /**
   * Writes all three lists in a fixed order under their JSON keys.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.Products?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consumables")
    productListAdapter.toJson(writer, value_.consumables)
    writer.name("non_consumables")
    productListAdapter.toJson(writer, value_.nonConsumables)
    writer.name("subscriptions")
    productListAdapter.toJson(writer, value_.subscriptions)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OracleService.Products").append(')') }
}
