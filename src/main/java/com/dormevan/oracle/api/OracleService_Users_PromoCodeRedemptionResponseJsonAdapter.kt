/*
 * Converts PromoCodeRedemptionResponse to and from a JSON object with Moshi. Each field goes
 * through its own adapter, which is fetched from the Moshi instance once, when this adapter is
 * built. fromJson reads the keys in any order into locals, matching each name by its index in
 * options. It then builds the object with only promotion_id as a constructor argument and sets me
 * and rawBody on the result afterwards. toJson writes all three keys in a fixed order.
 */
package com.dormevan.oracle.api

import com.dormevan.oracle.api.OracleService.User
import com.dormevan.oracle.api.OracleService.Users.PromoCodeRedemptionResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.util.Objects

class OracleService_Users_PromoCodeRedemptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeRedemptionResponse>() {
    /**
     * The index of each name here is the number matched in fromJson: 0 for promotion_id, 1 for me,
     * 2 for rawBody, so reordering this list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promotion_id", "me", "rawBody")

    private val promotionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "promotionId")
    private val meAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "me")
    private val rawBodyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rawBody")

    override fun fromJson(reader: JsonReader): PromoCodeRedemptionResponse {
        var promotionId: String? = null
        var me: User? = null
        var rawBody: String? = null
        // An explicit JSON null and an absent key both leave rawBody null, so this flag is the
        // only record of whether the key was present.
        var rawBody_set = false
        reader.beginObject()
        eachProperty@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> promotionId = promotionIdAdapter.fromJson(reader) ?: throw unexpectedNull("promotionId", "promotion_id", reader)
            
                1 -> me = meAdapter.fromJson(reader) ?: throw unexpectedNull("me", "me", reader)
            
                2 -> {
                    rawBody = rawBodyAdapter.fromJson(reader) 
                    rawBody_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromoCodeRedemptionResponse(
                promotionId = promotionId ?: throw missingProperty("promotionId", "promotion_id", reader)
        ).apply {
            // If me never appeared, the value the constructor gave stays in place; an explicit
            // null for me already threw above.
            this.me = me ?: this.me
            // rawBody overwrites the constructed value only when the key was read, so a JSON null
            // clears it but an absent key leaves it alone.
            if (rawBody_set) {
                this.rawBody = rawBody
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromoCodeRedemptionResponse?) {
        // A null value throws NullPointerException with this message instead of writing JSON null.
        val value = Objects.requireNonNull<PromoCodeRedemptionResponse>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("promotion_id")
        promotionIdAdapter.toJson(writer, value.promotionId)
        writer.name("me")
        meAdapter.toJson(writer, value.me)
        writer.name("rawBody")
        rawBodyAdapter.toJson(writer, value.rawBody)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OracleService.Users.PromoCodeRedemptionResponse)"
}
