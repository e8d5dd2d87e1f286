/*
 * Turns the keyboard themes and their monetization settings into a list state for the screen, and
 * emits actions that show the keyboard and ads. loadState runs everything in one coroutine: it
 * checks the notification banner, builds the list around the current theme, shows the keyboard,
 * waits 500 ms, reloads ads and may request a banner. The selection is kept only inside the
 * ThemesList state. getSelectedThemeId reads it back from there, findCurrentTheme maps it to a
 * Theme, and previewTheme passes that Theme to pending listeners.
 */
package com.gardazo.fonts.themes

import androidx.lifecycle.viewModelScope
import app.support.AdPlacementResolver
import app.ads.events.AdAction
import app.ads.events.ThemeApplicationLoader
import app.ads.events.listenForThemeApplication
import app.ads.events.ThemeUiModel
import app.ads.events.ThemesListState
import app.bridge.LocaleLoader
import app.bridge.TermsLoader
import app.buildconfig.BuildConfigInfoProvider
import app.logging.EventLogger
import app.callbacks.ResultSuspendFunction
import app.editor.EditorPanel
import app.keyboard.KeyboardActivator
import app.monetization.DetailsLoader
import app.notification.feature.FeatureAvailabilityChecker
import app.result.Result
import app.rewards.AdType
import app.rewards.PaywallSource
import app.settings2.KeyboardPreferences
import app.themes.Theme
import app.themes.ThemeCategory
import app.themes2.ThemeEventSource
import com.gardazo.fonts.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import talmezo.FlagListSource
import talmezo.FlagSource
import talmezo.FlagWriter
import ui.mvi.PermissionViewModel

class KeyboardThemesViewModel(
    private val getAvailableKeyboardThemesUseCase: FlagListSource,
    internal val getCurrentKeyboardThemeUseCase: FlagSource,
    internal val setCurrentKeyboardThemeUseCase: FlagWriter,
    private val keyboardDisabler: KeyboardActivator,
    private val appPreferences: KeyboardPreferences,
    private val getNotificationBannerConfigurationUseCase: TermsLoader,
    private val featureAvailabilityChecker: FeatureAvailabilityChecker,
    private val resetSessionCountSinceLastNotificationBannerDismissUseCase: ResultSuspendFunction,
    internal val keyboardThemeApplierObserver: ThemeEventSource,
    val eventLogger: EventLogger,
    private val getKeyboardThemesMonetizationConfigurationUseCase: LocaleLoader,
    private val getIsUserPremiumUseCase: DetailsLoader,
    buildConfigInfoProvider: BuildConfigInfoProvider,
    private val isUserPremiumUseCase: DetailsLoader,
) : PermissionViewModel<ThemesListState, AdAction>(){

    /**
     * Set once in init and passed to every ShowBannerAd action.
     */
    private val adPlacementId: String

    /** Taps on the screen's title; the eighth shows the secret themes. */
    @JvmField
    var secretTapCount = 0

    init {
        buildConfigInfoProvider.getBuildConfigInfo()
        adPlacementId = AdPlacementResolver.formatMessage(
            AdType.BANNER,
            PaywallSource.THEMES_SECTION,
            false,
        )
    }

    /**
     * Returns null when no selection is in the state, when the default entry is selected, or when
     * no available theme has the selected id. The state is read again for each candidate theme.
     */
    internal suspend fun findCurrentTheme(): Theme? {
        return getAvailableKeyboardThemesUseCase.getFlags().firstOrNull { it.id == getSelectedThemeId() }
    }

    /**
     * Steps run in order inside one coroutine, so the banner decision waits until the list state
     * has been set.
     */
    override fun loadState() {
        viewModelScope.launch {
            showNotificationBannerIfEligible()
            val currentThemes = getCurrentKeyboardThemeUseCase.getFlag()

            // Passing false here keeps the secret category out of the list on every load.
            updateShowedThemes(currentThemes, false)
            // The keyboard shows under the list and previews the selected theme.
            addAction(AdAction.ShowKeyboard)

            delay(500)
            addAction(AdAction.ReloadAds)
            // Shown only when the monetization flagA is set and the user is not premium.
            if (shouldShowPremiumBanner())
                addAction(AdAction.ShowBannerAd(adPlacementId))
        }
    }

    /**
     * Resets the counter only when the config is enabled and the availability check returns
     * Success holding true. A failure or any other value skips the reset without notice.
     */
    private suspend fun showNotificationBannerIfEligible() {
        val bannerConfig = getNotificationBannerConfigurationUseCase()
        if (bannerConfig.enabled
            && (featureAvailabilityChecker.checkAvailability(EditorPanel.THEMES) as? Result.Success<*>)?.value == true
        ) {
            resetSessionCountSinceLastNotificationBannerDismissUseCase()
        }
    }

    /**
     * Builds the list in this order: the default category header, the default entry (selected when
     * selectedTheme is null), then each category header followed by its themes.
     */
    internal suspend fun updateShowedThemes(
        selectedTheme: Theme?,
        isUserPremiumCached: Boolean
    ) {
        // groupBy keeps categories in the order they first appear in the source list.
        val availableThemes = getAvailableKeyboardThemesUseCase.getFlags().groupBy { it.category }
        // Suspends until the premium flow emits its first value.
        val isUserPremium = getIsUserPremiumUseCase.load().first()
        val monetizationConfig = getKeyboardThemesMonetizationConfigurationUseCase.loadLocale()
        // A mutable copy is needed because remove consumes each id. With tags {a} and two themes
        // with id a, the first is locked and the second is not.
        val unlockedThemes = monetizationConfig.tags.toMutableSet()
        val themesToDisplay = buildList<ThemeUiModel> {


            add(ThemeUiModel.CategoryUiModel(ThemeCategory.DEFAULT))

            add(
                ThemeUiModel.KeyboardThemeUiModel(
                    R.drawable.theme_default_preview,
                    selectedTheme == null,
                    "default",
                    null, null, false
                )
            )
            availableThemes.forEach {
                // The secret category is only listed when the flag is set
                if (isUserPremiumCached || it.key != ThemeCategory.SECRET) {
                    add(ThemeUiModel.CategoryUiModel(it.key))
                    it.value.forEach { theme ->
                        val isThemeSelected = selectedTheme?.id == theme.id

                        // Premium users see no locks; otherwise each configured id marks one theme as locked
                        val isThemeLocked = if (isUserPremium) {
                            false
                        } else {
                            // remove returns true only the first time an id in the set is seen.
                            unlockedThemes.remove(theme.id)
                        }

                        add(
                            ThemeUiModel.KeyboardThemeUiModel(
                                when (theme) {
                                    is Theme.ThemeVariantOne -> theme.displayImageId
                                    is Theme.ThemeVariantTwo -> theme.displayImageId
                                }, isThemeSelected, theme.id, theme.textColor, theme.keyBackgroundColor, isThemeLocked
                            )
                        )
                    }
                }
            }
        }

        // Replaces the whole state, which is the only place the selection is kept.
        setState(ThemesListState.ThemesList(themesToDisplay))
    }

    private suspend fun shouldShowPremiumBanner(): Boolean {
        // When flagA is off, the premium status is never loaded.
        if (!getKeyboardThemesMonetizationConfigurationUseCase.loadLocale().flagA) return false
        
        val isUserPremium = isUserPremiumUseCase.load().first()

        return !isUserPremium
    }

    /**
     * Returns "default" when the default entry is selected, and null when the state is not a list,
     * the list is null, or nothing is selected.
     */
    fun getSelectedThemeId(): String? {
        val state = getState() as? ThemesListState.ThemesList ?: return null
        return state.themesToDisplay?.filterIsInstance<ThemeUiModel.KeyboardThemeUiModel>()
            ?.firstOrNull { it.isSelected}?.themeId
    }

    private var counter = 0

    /** Listens for the keyboard applying the previewed theme while started. */
    val loader = ThemeApplicationLoader { listenForThemeApplication() }

    /**
     * After 100 ms, looks up the theme that is selected in the state and hands it to each pending
     * listener. The theme may be null.
     */
    fun previewTheme() {
        viewModelScope.launch {
            delay(100)
            val theme = findCurrentTheme()
            appPreferences.pending.forEach { it.onKeyboardLayoutSelected(theme) }
        }
    }

    companion object
}
