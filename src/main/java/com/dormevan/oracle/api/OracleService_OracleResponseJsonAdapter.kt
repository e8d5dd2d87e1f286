/*
 * Reads and writes OracleService.OracleResponse, whose six constructor parameters all have
 * defaults. Nested objects are delegated to adapters taken from the Moshi instance when this
 * adapter is built. fromJson clears one mask0 bit per key read, from 0x1 for "settings" to 0x20
 * for "rawBody". It calls the plain constructor when all six bits are cleared and otherwise uses a
 * cached reflective default-aware constructor. toJson writes every key, rawBody included.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OracleService_OracleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.OracleResponse>() {

  /**
   * The index order here drives the when branches and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("settings", "me",
      "products", "force_updater", "legal_notifications", "rawBody")

  /**
   * Nested adapters are resolved eagerly, so a type Moshi cannot adapt fails when this adapter is
   * created, not on the first parse.
   */
  private val settingsAdapter: JsonAdapter<OracleService.Settings> =
      moshi.adapter(OracleService.Settings::class.java, emptySet(), "settings")

  private val userAdapter: JsonAdapter<OracleService.User> =
      moshi.adapter(OracleService.User::class.java, emptySet(), "me")

  private val productsAdapter: JsonAdapter<OracleService.Products> =
      moshi.adapter(OracleService.Products::class.java, emptySet(), "products")

  private val forceUpdaterAdapter: JsonAdapter<OracleService.ForceUpdater> =
      moshi.adapter(OracleService.ForceUpdater::class.java, emptySet(), "forceUpdater")

  private val legalNotificationsAdapter: JsonAdapter<OracleService.LegalNotifications> =
      moshi.adapter(OracleService.LegalNotifications::class.java, emptySet(), "legalNotifications")

  private val rawBodyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "rawBody")

  @Volatile
  private var constructorRef: Constructor<OracleService.OracleResponse>? = null

  override fun fromJson(reader: JsonReader): OracleService.OracleResponse {
    var settings: OracleService.Settings? = null
    var me: OracleService.User? = null
    var products: OracleService.Products? = null
    var forceUpdater: OracleService.ForceUpdater? = null
    var legalNotifications: OracleService.LegalNotifications? = null
    var rawBody: String? = null
    // A cleared bit marks a parameter with a default that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The five object fields reject a JSON null and throw; only an absent key lets their
          // default apply.
          settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
              "settings", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          me = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me", "me", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
              "products", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          forceUpdater = forceUpdaterAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("forceUpdater", "force_updater", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          legalNotifications = legalNotificationsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("legalNotifications", "legal_notifications", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // Unlike the other fields, a JSON null is accepted here and still clears bit 0x20, so an
          // explicit null replaces the default while an absent key keeps it.
          rawBody = rawBodyAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only settings, me and products leaves mask0 = -1 and ~0x7 = -8, not
    // 0x3f.inv() = -64. The else branch then supplies the defaults for force_updater,
    // legal_notifications and rawBody.
    return when (mask0) {
      // All parameters with defaults are set, invoke the constructor directly
      0x3f.inv() -> {
        // The !! holds because each cleared bit means its variable received a non-null value.
        OracleService.OracleResponse(
        settings = settings!!,
        me = me!!,
        products = products!!,
        forceUpdater = forceUpdater!!,
        legalNotifications = legalNotifications!!,
        rawBody = rawBody
        )
      }
      // There are unset parameters with defaults. Call the constructor.
      else -> {
        // The parameter types mirror the constructor's six, followed by the Int mask and the
        // marker type; the lookup runs once and is cached.
        val localConstructor: Constructor<OracleService.OracleResponse> = constructorRef
            ?: OracleService.OracleResponse::class.java.getDeclaredConstructor(
            OracleService.Settings::class.java, OracleService.User::class.java,
            OracleService.Products::class.java, OracleService.ForceUpdater::class.java,
            OracleService.LegalNotifications::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // Unread object fields are passed as null with their bit set, so the constructor replaces
        // them with defaults.
        localConstructor.newInstance(
            settings, me, products, forceUpdater, legalNotifications, rawBody, mask0, null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: OracleService.OracleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    settingsAdapter.toJson(writer, value.settings)
    writer.name("me")
    userAdapter.toJson(writer, value.me)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    // Keys are written under their JSON names, matching the options that fromJson reads.
    writer.name("force_updater")
    forceUpdaterAdapter.toJson(writer, value.forceUpdater)
    writer.name("legal_notifications")
    legalNotificationsAdapter.toJson(writer, value.legalNotifications)
    writer.name("rawBody")
    rawBodyAdapter.toJson(writer, value.rawBody)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OracleService.OracleResponse").append(')') }
}
