/*
 * Converts Settings to and from a flat JSON object with twenty keys, any of which may be absent.
 * fromJson decodes each known key through one of four shared adapters and clears that key's bit in
 * mask0. If all twenty bits end up cleared, it calls the Settings constructor directly. Otherwise
 * it calls Kotlin's synthetic defaults constructor by reflection and passes mask0, so absent keys
 * take their declared defaults. That constructor is looked up once and kept in constructorRef, and
 * toJson writes all twenty keys in the same order as options.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OracleService_SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<OracleService.Settings>() {
    /**
     * A key's index here is both what selectName returns and the bit that key clears in mask0: key
     * n clears 1 shl n, so "__experiments__" at index 7 clears 0x80 and
     * "__encryption_public_key__" at 19 clears 0x80000. Inserting or reordering a key means
     * changing the when branches, the mask constants and the all-set test after the loop together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "__terms_of_service_url__",
        "__privacy_notice_url__",
        "__terms_of_service_version__",
        "__privacy_notice_version__",
        "__terms_of_service_effective_date__",
        "__is_free__",
        "__is_baseline__",
        "__experiments__",
        "privacy_request_email",
        "privacy_request_email_cc",
        "skip_paywall",
        "review_soft_trigger_factor",
        "review_hard_trigger_factor",
        "review_max_requests_per_version",
        "review_min_time_between_requests",
        "review_first_soft_trigger_factor_divider",
        "review_min_time_after_accepted_review_request",
        "__encryption_algorithm__",
        "__encryption_key_id__",
        "__encryption_public_key__"
    )

    /**
     * One String adapter decodes and encodes all ten string keys, so the "tosUrl" label does not
     * tie it to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tosUrl")

    /**
     * Shared by the three boolean keys __is_free__, __is_baseline__ and skip_paywall.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFreeUser")

    /**
     * The value type is requested as the boxed Integer class because a generic type argument
     * cannot be primitive; __experiments__ is therefore read as a JSON object whose values are
     * integers.
     */
    private val mapAdapter: JsonAdapter<Map<String, Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Int::class.javaObjectType
            ),
            emptySet(),
            "experiments"
        )

    @Volatile
    private var constructorRef: Constructor<OracleService.Settings>? = null

    /**
     * Shared by the six review_* integer keys; a JSON value that is not a whole int fails inside
     * this adapter before the null check is reached.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "softReviewTriggersFactor")

    override fun fromJson(reader: JsonReader): OracleService.Settings {
        // Reference-typed locals start at null; they can be passed to newInstance as they are, and
        // the constructor discards them for any key whose bit is still set.
        var tosUrl: String? = null
        var privacyUrl: String? = null
        var tosVersion: String? = null
        var privacyVersion: String? = null
        var tosEffectiveDate: String? = null
        // Primitive-typed locals start at false or 0 rather than null because newInstance cannot
        // unbox null into a primitive parameter; when the key is absent the defaults constructor
        // ignores this value.
        var isFreeUser: Boolean? = false
        var isBaselineUser: Boolean? = false
        var experiments: Map<String, Int>? = null
        var privacyRequestEmail: String? = null
        var privacyRequestEmailCC: String? = null
        var skipPaywall: Boolean? = false
        var softReviewTriggersFactor: Int? = 0
        var hardReviewTriggersFactor: Int? = 0
        var maxReviewRequestsPerVersion: Int? = 0
        var minTimeBetweenReviewRequests: Int? = 0
        var firstSoftReviewTriggersFactorDivider: Int? = 0
        var minTimeAfterAcceptedReviewRequest: Int? = 0
        var encryptionAlgorithm: String? = null
        var encryptionKeyId: String? = null
        var encryptionPublicKey: String? = null
        reader.beginObject()
        // All 32 bits start set, meaning every parameter takes its default; only bits 0 to 19 are
        // ever cleared, so bits 20 to 31 stay set on both paths.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options, including misspelled ones, are dropped along with their
                    // whole value, nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so duplicates cannot change the path taken; a JSON null throws a
                    // JsonDataException naming both the property and the JSON key.
                    tosUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tosUrl", "__terms_of_service_url__", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    privacyUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyUrl", "__privacy_notice_url__", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tosVersion = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tosVersion", "__terms_of_service_version__", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    privacyVersion = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyVersion", "__privacy_notice_version__", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    tosEffectiveDate = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tosEffectiveDate", "__terms_of_service_effective_date__", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isFreeUser = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFreeUser", "__is_free__", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isBaselineUser = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBaselineUser", "__is_baseline__", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // The whole nested object is handed to mapAdapter, so an empty object {}
                    // yields an empty map and still clears bit 0x80.
                    experiments = this.mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("experiments", "__experiments__", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    privacyRequestEmail = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyRequestEmail", "privacy_request_email", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    privacyRequestEmailCC = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyRequestEmailCC", "privacy_request_email_cc", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    skipPaywall = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skipPaywall", "skip_paywall", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    softReviewTriggersFactor = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("softReviewTriggersFactor", "review_soft_trigger_factor", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    hardReviewTriggersFactor = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hardReviewTriggersFactor", "review_hard_trigger_factor", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    maxReviewRequestsPerVersion = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxReviewRequestsPerVersion",
                            "review_max_requests_per_version", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    minTimeBetweenReviewRequests = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minTimeBetweenReviewRequests",
                            "review_min_time_between_requests", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    firstSoftReviewTriggersFactorDivider = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "firstSoftReviewTriggersFactorDivider",
                            "review_first_soft_trigger_factor_divider",
                            reader
                        )
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    minTimeAfterAcceptedReviewRequest = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minTimeAfterAcceptedReviewRequest",
                            "review_min_time_after_accepted_review_request",
                            reader
                        )
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    encryptionAlgorithm = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("encryptionAlgorithm",
                            "__encryption_algorithm__", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    encryptionKeyId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("encryptionKeyId", "__encryption_key_id__",
                            reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    encryptionPublicKey = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("encryptionPublicKey",
                            "__encryption_public_key__", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfff00000 is -1 with the low twenty bits cleared, the state after every key was read at
        // least once; each cleared bit means its local got a non-null value, so the casts in the
        // direct call cannot fail. For example, a body holding only "__is_free__": true leaves
        // mask0 at 0xffffffdf. This test then fails, and the reflective branch builds the object
        // with true for isFreeUser and defaults for the other nineteen.
        if (mask0 == 0xfff00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OracleService.Settings(
                tosUrl = tosUrl as String,
                privacyUrl = privacyUrl as String,
                tosVersion = tosVersion as String,
                privacyVersion = privacyVersion as String,
                tosEffectiveDate = tosEffectiveDate as String,
                isFreeUser = isFreeUser as Boolean,
                isBaselineUser = isBaselineUser as Boolean,
                experiments = experiments as Map<String, Int>,
                privacyRequestEmail = privacyRequestEmail as String,
                privacyRequestEmailCC = privacyRequestEmailCC as String,
                skipPaywall = skipPaywall as Boolean,
                softReviewTriggersFactor = softReviewTriggersFactor as Int,
                hardReviewTriggersFactor = hardReviewTriggersFactor as Int,
                maxReviewRequestsPerVersion = maxReviewRequestsPerVersion as Int,
                minTimeBetweenReviewRequests = minTimeBetweenReviewRequests as Int,
                firstSoftReviewTriggersFactorDivider = firstSoftReviewTriggersFactorDivider as Int,
                minTimeAfterAcceptedReviewRequest = minTimeAfterAcceptedReviewRequest as Int,
                encryptionAlgorithm = encryptionAlgorithm as String,
                encryptionKeyId = encryptionKeyId as String,
                encryptionPublicKey = encryptionPublicKey as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            // Hold a reference to the constructor if we'd need to call it multiple times
            OracleService.Settings::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Map::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@OracleService_SettingsJsonAdapter.constructorRef = this }
            // Arguments follow the parameter types given to getDeclaredConstructor: the twenty
            // values, then mask0 as the int bitmask, then null for the DefaultConstructorMarker
            // slot. Any exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                tosUrl,
                privacyUrl,
                tosVersion,
                privacyVersion,
                tosEffectiveDate,
                isFreeUser,
                isBaselineUser,
                experiments,
                privacyRequestEmail,
                privacyRequestEmailCC,
                skipPaywall,
                softReviewTriggersFactor,
                hardReviewTriggersFactor,
                maxReviewRequestsPerVersion,
                minTimeBetweenReviewRequests,
                firstSoftReviewTriggersFactorDivider,
                minTimeAfterAcceptedReviewRequest,
                encryptionAlgorithm,
                encryptionKeyId,
                encryptionPublicKey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OracleService.Settings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including values equal to their defaults, so output always
        // carries all twenty keys and decodes back through the direct constructor path.
        writer.beginObject()
        writer.name("__terms_of_service_url__")
        this.stringAdapter.toJson(writer, value.tosUrl)
        writer.name("__privacy_notice_url__")
        this.stringAdapter.toJson(writer, value.privacyUrl)
        writer.name("__terms_of_service_version__")
        this.stringAdapter.toJson(writer, value.tosVersion)
        writer.name("__privacy_notice_version__")
        this.stringAdapter.toJson(writer, value.privacyVersion)
        writer.name("__terms_of_service_effective_date__")
        this.stringAdapter.toJson(writer, value.tosEffectiveDate)
        writer.name("__is_free__")
        this.booleanAdapter.toJson(writer, value.isFreeUser)
        writer.name("__is_baseline__")
        this.booleanAdapter.toJson(writer, value.isBaselineUser)
        writer.name("__experiments__")
        this.mapAdapter.toJson(writer, value.experiments)
        writer.name("privacy_request_email")
        this.stringAdapter.toJson(writer, value.privacyRequestEmail)
        writer.name("privacy_request_email_cc")
        this.stringAdapter.toJson(writer, value.privacyRequestEmailCC)
        writer.name("skip_paywall")
        this.booleanAdapter.toJson(writer, value.skipPaywall)
        writer.name("review_soft_trigger_factor")
        this.intAdapter.toJson(writer, value.softReviewTriggersFactor)
        writer.name("review_hard_trigger_factor")
        this.intAdapter.toJson(writer, value.hardReviewTriggersFactor)
        writer.name("review_max_requests_per_version")
        this.intAdapter.toJson(writer, value.maxReviewRequestsPerVersion)
        writer.name("review_min_time_between_requests")
        this.intAdapter.toJson(writer, value.minTimeBetweenReviewRequests)
        writer.name("review_first_soft_trigger_factor_divider")
        this.intAdapter.toJson(writer, value.firstSoftReviewTriggersFactorDivider)
        writer.name("review_min_time_after_accepted_review_request")
        this.intAdapter.toJson(writer, value.minTimeAfterAcceptedReviewRequest)
        writer.name("__encryption_algorithm__")
        this.stringAdapter.toJson(writer, value.encryptionAlgorithm)
        writer.name("__encryption_key_id__")
        this.stringAdapter.toJson(writer, value.encryptionKeyId)
        writer.name("__encryption_public_key__")
        this.stringAdapter.toJson(writer, value.encryptionPublicKey)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(OracleService.Settings)" for logs and error messages.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("OracleService.Settings")
            append(')')
        }
}
