/*
 * Converts User to and from a JSON object with five keys. Two of those keys hold nested objects,
 * decoded by adapters that Moshi supplies for PrivacyNotice and TermsOfService. fromJson uses the
 * same mask scheme as the Settings adapter: each decoded key clears its bit, and a fully populated
 * body calls the User constructor directly. A missing key instead sends construction through the
 * cached reflective defaults constructor, and toJson always writes all five keys.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OracleService_UserJsonAdapter(moshi: Moshi) : JsonAdapter<OracleService.User>() {
    /**
     * Position n here is both the selectName result and the bit 1 shl n cleared in mask0, so
     * "terms_of_service" at 4 clears 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unique_id",
        "active_subscriptions_ids",
        "is_spooner",
        "privacy_notice",
        "terms_of_service"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built from a parameterized type so that the String element type, lost to erasure on
     * List::class.java alone, reaches Moshi.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "activeSubscriptionsIds"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSpooner")

    /**
     * Nested objects are delegated to these two adapters, resolved once when this adapter is
     * created.
     */
    private val privacyNoticeAdapter: JsonAdapter<OracleService.User.PrivacyNotice> =
        moshi.adapter(OracleService.User.PrivacyNotice::class.java, emptySet(), "privacyNotice")

    private val termsOfServiceAdapter: JsonAdapter<OracleService.User.TermsOfService> =
        moshi.adapter(OracleService.User.TermsOfService::class.java, emptySet(), "termsOfService")

    @Volatile
    private var constructorRef: Constructor<OracleService.User>? = null

    override fun fromJson(reader: JsonReader): OracleService.User {
        var id: String? = null
        var activeSubscriptionsIds: List<String>? = null
        // Starts at false, not null, because it fills a primitive boolean slot in newInstance; if
        // "is_spooner" is absent, bit 0x4 stays set and the declared default is used instead.
        var isSpooner: Boolean? = false
        var privacyNotice: OracleService.User.PrivacyNotice? = null
        var termsOfService: OracleService.User.TermsOfService? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "unique_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null throws, but an empty array [] is accepted and clears bit 0x2.
                    activeSubscriptionsIds = this.listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activeSubscriptionsIds",
                            "active_subscriptions_ids", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isSpooner = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSpooner", "is_spooner", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    privacyNotice = this.privacyNoticeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyNotice", "privacy_notice", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    termsOfService = this.termsOfServiceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termsOfService", "terms_of_service", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared. For example, a body with every key
        // except "is_spooner" clears 0x1, 0x2, 0x8 and 0x10 and leaves mask0 at 0xffffffe4. The
        // test fails, and the reflective branch fills isSpooner from its default.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OracleService.User(
                id = id as String,
                activeSubscriptionsIds = activeSubscriptionsIds as List<String>,
                isSpooner = isSpooner as Boolean,
                privacyNotice = privacyNotice as OracleService.User.PrivacyNotice,
                termsOfService = termsOfService as OracleService.User.TermsOfService
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            // Hold a reference to the constructor if we'd need to call it multiple times
            OracleService.User::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                OracleService.User.PrivacyNotice::class.java,
                OracleService.User.TermsOfService::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments match the parameter types passed to getDeclaredConstructor: five values,
            // mask0, then null for the DefaultConstructorMarker.
            return localConstructor.newInstance(
                id,
                activeSubscriptionsIds,
                isSpooner,
                privacyNotice,
                termsOfService,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OracleService.User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and nested objects go through their own adapters.
        writer.beginObject()
        writer.name("unique_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("active_subscriptions_ids")
        this.listAdapter.toJson(writer, value.activeSubscriptionsIds)
        writer.name("is_spooner")
        this.booleanAdapter.toJson(writer, value.isSpooner)
        writer.name("privacy_notice")
        this.privacyNoticeAdapter.toJson(writer, value.privacyNotice)
        writer.name("terms_of_service")
        this.termsOfServiceAdapter.toJson(writer, value.termsOfService)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(OracleService.User)".
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("OracleService.User")
            append(')')
        }
}
