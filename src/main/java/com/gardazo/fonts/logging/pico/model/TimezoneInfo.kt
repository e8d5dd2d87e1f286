/*
 * Timezone data whose Moshi adapter maps the seconds, name and daylight_saving keys onto these
 * three required fields.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class TimezoneInfo(
  @Json(name = "seconds")
  val seconds: Int,
  @Json(name = "name")
  val name: String,
  @Json(name = "daylight_saving")
  val daylightSaving: Boolean
)
