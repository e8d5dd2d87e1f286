/*
 * Builds a LimitedTagSetting for theme ad unlocks from MonetizationConfiguration, reading the
 * user's age check once. Values are unwrapped one after another into local variables, and a null
 * at any step returns LimitedTagSetting.create for the age group. The subscription switch chosen
 * by age acts as a gate whose value is discarded. The age check itself is stored in the result.
 */
package app.oracle.config

import app.bridge.LocaleLoader
import app.flags.FontsPreferenceDefaults
import app.logging.EventLogger
import app.settings.LimitedTagSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration
import remote.AppSettings as Defaults
import app.result.getOrNull

/**
 * [LimitedTagSetting] structure that lists attributes related to theme ad unlocks applied to the current user
 */
class OracleKeyboardThemesMonetizationConfigUseCase(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val configurationSource: Defaults,
    private val context: EventLogger,
) : LocaleLoader {
    override suspend fun loadLocale(): LimitedTagSetting {
        val isUserAgeOverMinimum =
            configurationSource.isUserAgeOverMinimumForLogging().getOrNull() ?: false
        // This value is read before the subscription gate, so a null here returns create without
        // the subscription fields being looked up.
        val adsRequiredToUnlockTheme = SettingBase.unwrapOrDefault(
            monetizationConfiguration.adsRequiredToUnlockTheme,
            isUserAgeOverMinimum,
            false,
            fallbackValue = FontsPreferenceDefaults.fontSizeMax.underageValue,
            context
        ) ?: return LimitedTagSetting.create(isUserAgeOverMinimum)
        // The subscription flag is only checked for presence
        if (isUserAgeOverMinimum) {
            // Users over the minimum age are checked against areSubscriptionsEnabled. Underage
            // users are checked against the separate underage field. Unlike the unwrapOrDefault
            // calls, unwrapOrLog receives no age or default arguments.
            SettingBase.unwrapOrLog(
                monetizationConfiguration.areSubscriptionsEnabled,
                context
            ) ?: return LimitedTagSetting.create(isUserAgeOverMinimum)
        } else {
            // This branch includes users whose age read failed, since the age defaulted to false.
            SettingBase.unwrapOrLog(
                monetizationConfiguration.areSubscriptionsEnabledForUnderageUsers,
                context
            ) ?: return LimitedTagSetting.create(isUserAgeOverMinimum)
        }
        // This is the only call in this method that passes true as the third argument.
        val isLocked = SettingBase.unwrapOrDefault(
            monetizationConfiguration.lockedThemesSet,
            isUserAgeOverMinimum,
            true,
            fallbackValue = FontsPreferenceDefaults.defaultLayout.underageValue,
            context
        ) ?: return LimitedTagSetting.create(isUserAgeOverMinimum)
        val themesBannerAdIsEnabled = SettingBase.unwrapOrDefault(
            monetizationConfiguration.themesBannerAdIsEnabled,
            isUserAgeOverMinimum,
            false,
            fallbackValue = FontsPreferenceDefaults.enableUpdates.underageValue,
            context
        ) ?: return LimitedTagSetting.create(isUserAgeOverMinimum)
        // Only after this step is every value known to be non-null. For example, a null
        // interstitial flag still returns create even though the four values before it were
        // present.
        val themesInAppInterstitialAdIsEnabled = SettingBase.unwrapOrDefault(
            monetizationConfiguration.themesInAppInterstitialAdIsEnabled,
            isUserAgeOverMinimum,
            false,
            fallbackValue = FontsPreferenceDefaults.enableRemoteConfig.underageValue,
            context
        ) ?: return LimitedTagSetting.create(isUserAgeOverMinimum)
        // active is the age check rather than a configuration value, so it is true only after a
        // successful read of an over-minimum age. tags receives the lockedThemesSet value.
        return LimitedTagSetting(
            limit = adsRequiredToUnlockTheme,
            active = isUserAgeOverMinimum,
            tags = isLocked,
            flagA = themesBannerAdIsEnabled,
            flagB = themesInAppInterstitialAdIsEnabled,
        )
    }

}
