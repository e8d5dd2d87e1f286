/*
 * Holds a survey switch and the list of Survey entries, taken from FontsFlags.enableBeta and
 * surveyList for the overage or underage group.
 */
package app.settings

import app.flags.FontsFlags
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey

/**
 * Survey toggle and survey list.
 */
class SurveySetting private constructor(
    val enabled: Boolean,
    val surveys: List<Survey>
) : SettingBase() {
    /**
     * The constructor is private, so create is the only way to build one from outside the class.
     */
    companion object {
        fun create(isOverage: Boolean): SurveySetting {
            return if (isOverage) {
                SurveySetting(
                    enabled = FontsFlags.enableBeta.overageValue,
                    surveys = FontsFlags.surveyList.overageValue,
                )
            } else {
                SurveySetting(
                    enabled = FontsFlags.enableBeta.underageValue,
                    surveys = FontsFlags.surveyList.underageValue,
                )
            }
        }
    }
}
