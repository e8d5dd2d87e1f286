/*
 * Holds one survey record decoded from JSON by kotlinx.serialization.
 */
package com.gardazo.fonts.data.surveys.repository.provider.parser.json

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class SurveyJsonEntity(
    val id: String,
    val url: String,
    val language: String,
    val useStatus: String,
    val paymentStatus: String,
    @SerialName("position")
    val contactPoint: String,
    val rate: Double,
    val cooldown: Int
)
