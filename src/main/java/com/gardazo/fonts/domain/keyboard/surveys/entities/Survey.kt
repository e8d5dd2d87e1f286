/*
 * Sealed survey type: every survey has an id, a question, a GlobeAction trigger and a
 * dismissibility flag.
 */
package com.gardazo.fonts.domain.keyboard.surveys.entities

import androidx.annotation.Keep
import app.globe.GlobeAction

@Keep
sealed class Survey  {
    abstract val id: String
    abstract val question: String
    abstract val triggerPoint: GlobeAction
    abstract val isDismissible: Boolean

    /**
     * The only survey case; options is a List, so choice order and duplicates are kept.
     */
    @Keep
    data class MultipleChoice(
        override val id: String,
        override val question: String,
        override val isDismissible: Boolean,
        override val triggerPoint: GlobeAction,
        val options: List<String>
    ) : Survey()
}
