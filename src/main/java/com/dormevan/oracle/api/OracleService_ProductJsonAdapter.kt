/*
 * Maps OracleService.Product to a JSON object whose product_id is required and whose features may
 * be omitted. fromJson collects both keys and tracks in a bit mask whether features was seen. It
 * then chooses between the plain constructor and Kotlin's default-arguments constructor, so a
 * missing features falls back to the class's own default. The default-arguments constructor is
 * looked up by reflection once and cached in constructorRef, and toJson always writes both keys.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OracleService_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<OracleService.Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_id",
      "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "features")

  @Volatile
  private var constructorRef: Constructor<OracleService.Product>? = null

  override fun fromJson(reader: JsonReader): OracleService.Product {
    reader.beginObject()
    // All bits start set, meaning every defaultable parameter takes its default; reading features
    // clears bit 1.
    var mask = -1
    var id: String? = null
    var features: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "product_id", reader)
        }
        1 -> {
          features = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("features", "features", reader)
          mask = mask and 2.inv()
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
    if (mask == -3) {
      // Only features is defaultable, so reaching here means -1 with bit 1 cleared, which is -3
      // (binary ...11101). Any other mask means features was absent.
      @Suppress("UNCHECKED_CAST")
      return OracleService.Product(
        id = id ?: throw Util.missingProperty("id", "product_id", reader),
        features = features as List<String>
      )
    } else {
      // The signature lists id, features, the int mask and the marker type, matching the
      // constructor Kotlin provides for classes with default arguments.
      val localConstructor: Constructor<OracleService.Product> = this.constructorRef ?:
          OracleService.Product::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here features is null, and its set mask bit tells the constructor to use the default
      // instead. The trailing null fills the marker slot, and id stays required on this path.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "product_id", reader),
          features,
          mask,
          null)
    }
  }

  /**
   * Writes both keys, features included even when it holds the default.
   */
  override fun toJson(writer: JsonWriter, value_: OracleService.Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("features")
    listOfStringAdapter.toJson(writer, value_.features)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OracleService.Product").append(')') }
}
