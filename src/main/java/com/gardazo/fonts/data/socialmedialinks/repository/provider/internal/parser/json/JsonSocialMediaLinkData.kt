/*
 * Decodes a JSON object of three percentage numbers, keyed by snake_case names, into a data class.
 */
package com.gardazo.fonts.data.socialmedialinks.repository.provider.internal.parser.json

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JsonSocialMediaLinkData(
    @SerialName("app_banner")
    val appBannerPercentage: Double,
    @SerialName("keyboard_popups")
    val keyboardPopupsPercentage: Double,
    @SerialName("app_banner_and_keyboard_popups")
    val appBannerAndKeyboardPopupsPercentage: Double
)
