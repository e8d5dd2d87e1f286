/*
 * Every setting getter calls mapEntity, which gets the oracle from the Lazy, invokes an
 * OracleAppConfigProvider built over it for the entity, and applies a per-property selector.
 * Nothing is cached, so each read fetches and converts again, and two reads can disagree if the
 * oracle's settings change between them. Most properties pass a field through unchanged. The rest
 * convert it: minute or hour counts become Durations, and strings become enum constants or Survey
 * objects. A conversion that throws fails only the property being read.
 */
package app.config

import app.globe.GlobeAction
import app.oracle.OracleClient
import app.result.AsyncResults
import app.result.Result
import app.settings.LoggingAnalysisSetting
import app.settings.ProductVariant
import app.settings.SettingCategory
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey
import com.gardazo.fonts.ramen.oracle.configuration.entities.OracleAppConfigurationEntity
import com.gardazo.fonts.ramen.oracle.configuration.entities.jsonEntities.OracleSurveyEntity
import settings.toTargetAppValue
import java.time.Duration
import java.util.Date
import dagger.Lazy

/**
 * Exposes every app setting as a Result read from the fetched oracle entity; a failed fetch or a
 * value that does not convert makes only that property read a Failure.
 */
class OracleAppConfiguration(
    @JvmField val lazyOracle: Lazy<OracleClient>
) : AppConfiguration {

    /**
     * Fetches the entity again on every read and applies [selector] to it.
     */
    fun <T> mapEntity(selector: (OracleAppConfigurationEntity) -> T): Result<Throwable, T> {
        // Only this lookup runs outside runCatching, so an exception from Lazy.get() reaches the
        // caller of the property instead of becoming a Failure.
        val oracle = lazyOracle.get()
        // Both the fetch and the selector run inside runCatching, so a throwing conversion in any
        // getter, such as first() finding no match, becomes that property's Failure.
        return AsyncResults.runCatching { selector(OracleAppConfigProvider(oracle)()) }
    }

    /**
     * A pass-through property like this one fails only when the entity cannot be fetched.
     */
    override val supportEmail: Result<Throwable, String>
        get() = mapEntity { it.supportEmail }
    override val bspAppRedirectBarButtonIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.bspAppRedirectBarButtonIsEnabled }
    override val surveysAreEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.surveysAreEnabled }
    override val surveysAvailable: Result<Throwable, List<Survey>>
        get() = mapEntity { entity -> entity.surveysAvailable.map { it.toSurvey() } }
    override val defaultSelectedFontSet: Result<Throwable, Set<String>>
        get() = mapEntity { it.defaultSelectedFontSet }
    /**
     * The minute count is widened to Long before conversion, e.g. 90 becomes a Duration of one
     * hour thirty minutes.
     */
    override val persistSelectedFontDuration: Result<Throwable, Duration>
        get() = mapEntity { Duration.ofMinutes(it.persistSelectedFontDurationMins.toLong()) }
    /**
     * Hours convert the same way, e.g. 48 becomes a Duration of two days.
     */
    override val loggingAnalysisDuration: Result<Throwable, Duration>
        get() = mapEntity { Duration.ofHours(it.loggingAnalysisDurationHours.toLong()) }
    override val nextLoggingAnalysisStartDate: Result<Throwable, Date>
        get() = mapEntity { LoggingAnalysisSetting.parseDate(it.nextLoggingAnalysisUtcStartDate, null) }
    override val rateUsFakeDoorIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.rateUsFakeDoorIsEnabled }
    override val rateUsFakeDoorKeystrokesCount: Result<Throwable, Int>
        get() = mapEntity { it.rateUsFakeDoorKeystrokesCount }
    override val talleTorIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.talleTorIsEnabled }
    /**
     * Uses the same minute conversion as persistSelectedFontDuration, so 60 reads as one hour.
     */
    override val bspAppRedirectPromptFrequencyDuration: Result<Throwable, Duration>
        get() = mapEntity { Duration.ofMinutes(it.bspAppRedirectPromptFrequencyMins.toLong()) }
    override val bspAppRedirectPromptLifetimeHitLimit: Result<Throwable, Int>
        get() = mapEntity { it.bspAppRedirectPromptLifetimeHitLimit }
    /**
     * Picks the first ProductVariant whose toTargetAppValue equals the entity string exactly. With
     * no match, first() throws NoSuchElementException, and the property reads as a Failure.
     */
    override val bspAppRedirectTarget: Result<Throwable, ProductVariant>
        get() = mapEntity { entity -> ProductVariant.values().first { it.toTargetAppValue() == entity.bspAppRedirectTarget } }
    override val bspAppRedirectPromptIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.bspAppRedirectPromptIsEnabled }
    override val clipboardIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.clipboardIsEnabled }
    override val clipboardAddItemFakeDoorTestIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.clipboardAddItemFakeDoorTestIsEnabled }
    override val clipboardTrendingContent: Result<Throwable, List<String>>
        get() = mapEntity { it.clipboardTrendingContent }
    override val newFontsFakeDoorTestIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.newFontsFakeDoorTestIsEnabled }
    override val newFontsFakeDoorTestAdsAreEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.newFontsFakeDoorTestAdsAreEnabled }
    /**
     * Only the enum side is lowercased before comparing, e.g. a constant named ABC matches "abc"
     * but not "Abc", so a wire value with capitals matches nothing and reads as a Failure.
     */
    override val rateUsFakeDoorTrigger: Result<Throwable, SettingCategory>
        get() = mapEntity { entity -> SettingCategory.values().first { it.name.lowercase() == entity.rateUsFakeDoorTrigger } }
    override val onInstallSelectedFontSet: Result<Throwable, Set<String>>
        get() = mapEntity { it.onInstallSelectedFontSet }
    override val notificationBannerIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.notificationBannerIsEnabled }
    override val areThemesInKeyboardEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.areThemesInKeyboardEnabled }
    override val areThemesInAppEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.areThemesInAppEnabled }
    override val newUIDesignIsEnabled: Result<Throwable, Boolean>
        get() = mapEntity { it.newUIDesignIsEnabled }

    /**
     * toSurvey converts only the multiple_choice type, and matches triggerPoint against lowercased
     * GlobeAction names. Any other type, or an unmatched trigger, throws inside mapEntity.
     */
    private companion object {
        /** The wire values of the entity, the reverse of the defaults it is built with. */
        fun OracleSurveyEntity.toSurvey(): Survey = when (type) {
            "multiple_choice" -> Survey.MultipleChoice(
                id = id,
                question = question,
                isDismissible = isDismissible,
                triggerPoint = GlobeAction.values().first { it.name.lowercase() == triggerPoint },
                options = options
            )
            else -> throw IllegalArgumentException("Unknown survey type: $type")
        }
    }
}
