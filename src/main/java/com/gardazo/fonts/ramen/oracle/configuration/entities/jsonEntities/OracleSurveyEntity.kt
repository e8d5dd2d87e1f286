/*
 * Describes one survey question read from JSON through Moshi, with its JSON keys taken from the
 * constants below. Each field has a default, so a JSON object that lacks a key still yields an
 * entity, for example a dismissible multiple-choice question.
 */
package com.gardazo.fonts.ramen.oracle.configuration.entities.jsonEntities

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class OracleSurveyEntity(
    @Json(name = FIELD_QUESTION_ID) val id: String = "",
    @Json(name = FIELD_QUESTION) val question: String = "",
    @Json(name = FIELD_OPTIONS) val options: List<String> = emptyList(),
    @Json(name = FIELD_IS_DISMISSIBLE) val isDismissible: Boolean = true,
    @Json(name = FIELD_TRIGGER_POINT) val triggerPoint: String = "globe_button_long_press",
    @Json(name = FIELD_TYPE) val type: String = "multiple_choice",
)

/**
 * These are the JSON key names used by the annotations above, which is why they live beside the
 * entity.
 */
internal const val FIELD_QUESTION = "question"
internal const val FIELD_OPTIONS = "options"
internal const val FIELD_IS_DISMISSIBLE = "isDismissible"
internal const val FIELD_TRIGGER_POINT = "triggerPoint"
internal const val FIELD_TYPE = "type"
internal const val FIELD_QUESTION_ID = "id"
