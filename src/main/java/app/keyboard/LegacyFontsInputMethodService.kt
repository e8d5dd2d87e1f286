package app.keyboard

import android.app.KeyguardManager
import android.net.ConnectivityManager
import android.net.Network
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.settings.BspRedirectSetting
import app.bridge.AgeSaver
import app.callbacks.ResultSuspendFunction
import app.notification.feature.FeatureAvailabilityChecker
import app.legal.usecases.LegalRequirementTextProvider
import app.ralvidex.data.RateUsFakeDoorRepositoryImpl
import app.ralvidex.domain.RateUsFakeDoorRepository
import app.provider.BooleanProvider
import app.provider.ConfigFetcher
import app.provider.ConfigLoader
import app.provider.DateProvider
import app.provider.DatedConfigProvider
import app.provider.IntProvider
import app.oracle.usecases.GetNotificationBannerConfigurationUseCase
import app.settings.EmptyToggleSetting
import legal.CheckLegalRequirementsUseCase
import app.bridge.ConsentLoader
import app.bridge.ConsentSaver
import app.bridge.LocaleLoader
import app.bridge.LocaleSaver
import app.bridge.ProfileLoader
import app.bridge.ProfileSaver
import app.bridge.RegionSaver
import app.bridge.SettingsSaver
import app.settings.FeatureToggleSetting
import app.settings.LanguageFilterSetting
import app.settings.LimitedTagSetting
import app.settings.NotificationsSetting
import app.settings.PairToggleSetting
import app.settings.RewardSetting
import app.settings.StringSetSetting
import app.settings.IntCategorySetting
import app.oracle.usecases.GetRateUsFakeDoorPromptConfigurationUseCase
import app.themes2.KeyboardThemeApplier
import app.bridge.ThemeLoader
import app.settings.SurveySetting
import app.result.getOrNull
import app.surveys.GetSurveyToShowUseCaseImpl
import app.surveys.SurveyDismissalStore
import app.settings.DailyFontsSetting
import app.timing.SuspendingDelay
import app.languages.data.LanguageListProvider
import app.messages.MessagePresets
import app.oracle.config.GetOracleClipboardConfigurationUseCase
import app.oracle.config.GetOracleNotificationBannerConfigurationUseCaseImpl
import app.sync.RefreshAdapter
import ch.FeatureAvailabilityCheckerImpl
import clipboard2.GetClipboardContentUseCase
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView
import com.gardazo.fonts.keyboard.font.fonts.Font
import com.gardazo.fonts.talleTor.uicomponents.TalleTorView
import fonts.clipboard.ClipboardContentRepositoryImpl
import fonts.talletor.GetTextArtContentUseCaseImpl
import obledor.TextArtContentSource
import android.view.View
import android.view.inputmethod.EditorInfo
import app.clipboard.ui.ClipboardViewManager
import app.ime.EditorStartListener
import app.keyboard.font.KeyboardMode
import app.logging.EventLogger
import app.settings2.KeyboardPreferences
import app.talletor.TextArtViewManager
import com.gardazo.fonts.FontsSingletonComponent
import com.gardazo.fonts.R
import com.gardazo.fonts.keyboard.font.FontService
import com.gardazo.fonts.keyboard.font.fonts.EmojiFont
import com.gardazo.fonts.keyboard.font.fonts.Kaomoji
import com.gardazo.fonts.keyboard.font.fonts.Normal
import com.gardazo.fonts.keyboard.font.fonts.NormalRussian
import com.gardazo.fonts.keyboard.ui.GardaZoView
import com.gardazo.fonts.keyboard.emoji.EmojiView
import com.vanniktech.emoji.EmojiVariantPopup
import com.vanniktech.emoji.RecentEmojiManager
import emojis.FontUsageDao_Impl
import emojis.KeyboardThemeUsageDao
import emojis.RecentEmojis
import keyboardview.BaseKeyboardView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.plus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import surveys.prompt.SurveyPromptViewManager
import javax.inject.Inject
import app.ads.usecase.AdLaunchDispatcher
import app.analytics.events.AnalyticsEvent
import app.auth.AuthRepository
import app.callbacks.IntSuspendAction
import app.callbacks.ResultSuspendAction
import app.datastore.update
import app.monetization.DetailsLoader
import app.notification.feature.NewFeatureProvider
import app.provider.DateFetcher
import app.provider.DatedConfigFetcher
import app.ralvidex.data.RateUsFakeDoorTriggeredSetter
import app.rewards.UnlockReward
import app.ui.click.DispatchClickListener
import app.ui.click.SwitchClickListener
import com.gardazo.fonts.AppPreferences
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.util2.anchoredBannerAdSize
import java.time.Instant
import java.util.Date

/**
 * The keyboard service: shows [GardaZoView] with the keyboard of the current language and font,
 * and turns its key presses into edits of the current input connection.
 */
open class LegacyFontsInputMethodService : BaseKeyboardService() {

    @Inject
    lateinit var fontService: FontService

    @Inject
    lateinit var appPreferences: KeyboardPreferences

    @Inject
    lateinit var keyboards: KeyboardCache

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var keyPressFeedbackManager: KeyFeedbackPlayer

    /** Counts keystrokes per app, font and theme. */
    @Inject
    lateinit var keystrokesHandler: EditorStartListener

    /** The app's singleton component, which builds the keyboard-start work and the panels' parts. */
    lateinit var singletonComponent: FontsSingletonComponent

    /** Runs the input-connection lookups of the key handlers on the main thread. */
    @JvmField
    val mainCoroutineScope: CoroutineScope = MainScope() + CoroutineExceptionHandler { _, error -> CoroutineErrorHandler(this).invoke(error) }

    /** The input view while one is shown. */
    @JvmField
    var container: ConstraintLayout? = null

    /** The button row above the keys, and the views shown over or in place of the keys. */
    lateinit var buttonRow: ViewGroup
    @JvmField
    var blurView: View? = null
    lateinit var symbolsView: View
    lateinit var rateOverlay: View
    lateinit var changeKeyboardNotificationOverlay: View
    lateinit var changeKeyboardQuestionOverlay: View

    /** The strip of fonts under the button row, which the fonts button shows. */
    lateinit var fontListScroll: HorizontalScrollView

    /** The bar at the bottom of the input view and the app-redirect prompt, which their buttons hide. */
    lateinit var bottomBar: View
    lateinit var redirectOverlay: View

    /** Whether the user is premium: a premium user has no locked fonts. */
    @JvmField
    var hasPendingChange = false

    /** The user's premium status, the ad rewards collected and the rewarded-ad preload. */
    lateinit var isUserPremiumUseCase: DetailsLoader
    lateinit var getDorlaVelUseCase: AdLaunchDispatcher
    lateinit var loadRewardedAdUseCase: AuthRepository
    var pendingPromotions: List<UnlockReward> = emptyList()

    /** Preloads the rewarded ads when the network comes back; registered on create. */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mainCoroutineScope.launch { NetworkAvailableCoroutine(this@LegacyFontsInputMethodService).run() }
        }
    }

    /** The prompts over the keys and the bars above and below them, while an input view is shown. */
    @JvmField
    var dailyFontsUnlockPromptOverlay: View? = null
    lateinit var notificationBanner: View
    lateinit var activationIcon: View
    lateinit var legalUpdateBar: View
    lateinit var bannerAdContainer: ViewGroup

    /** The daily fonts prompt's next show date, the new-feature banner's session counts and feature. */
    lateinit var getNextDailyFontsUnlockPromptShowDateUseCase: DateFetcher
    lateinit var setNextDailyFontsUnlockPromptShowDateUseCase: DatedConfigFetcher
    lateinit var getSessionCountSinceLastNotificationBannerDismissUseCase: IntSuspendAction
    lateinit var increaseSessionCountSinceLastNotificationBannerDismissUseCase: ResultSuspendAction
    lateinit var getNewFeatureNotificationBannerUseCase: NewFeatureProvider

    /** The loads of the remote configurations started on create, which the prompts wait for. */
    private lateinit var configurationLoads: List<Job>

    /** The configurations that the buttons' actions read. */
    lateinit var bspAppRedirectConfiguration: BspRedirectSetting
    lateinit var dailyFontsUnlockPromptConfiguration: DailyFontsSetting
    lateinit var postponeRateUsPromptNextShowDateByMinutesUseCase: SuspendingDelay
    lateinit var getRateUsFakeDoorPromptConfigurationUseCase: GetRateUsFakeDoorPromptConfigurationUseCase
    lateinit var rateUsFakeDoorPromptConfiguration: IntCategorySetting
    lateinit var keyboardThemeApplier: KeyboardThemeApplier
    /** Hears of the theme the themes screen previews, and shows the stored one as the input view starts. */
    val keyboardThemeSelectionListener = KeyboardThemeSelectionListener(this)

    /** The remote configurations loaded on create, each with the use case that loads it. */
    lateinit var getBspAppRedirectConfigurationUseCase: ProfileLoader
    lateinit var getDailyFontsUnlockPromptConfigurationUseCase: ConsentLoader
    lateinit var getLockedFontsMonetizationConfigurationUseCase: LocaleSaver
    lateinit var lockedFontsMonetizationConfiguration: RewardSetting
    lateinit var getKeyboardThemesMonetizationConfigurationUseCase: LocaleLoader
    lateinit var keyboardThemesMonetizationConfiguration: LimitedTagSetting
    lateinit var getKeyboardThemesConfigurationUseCase: RegionSaver
    lateinit var keyboardThemesConfiguration: PairToggleSetting
    lateinit var getFeaturesAvailabilityConfigurationUseCase: ConsentSaver
    lateinit var featuresAvailabilityConfiguration: NotificationsSetting
    lateinit var getSelectedFontConfigurationUseCase: AgeSaver
    lateinit var selectedFontConfiguration: StringSetSetting
    lateinit var getClipboardConfigurationUseCase: ProfileSaver
    lateinit var clipboardConfiguration: LanguageFilterSetting
    lateinit var getBannerAdsConfigurationUseCase: SettingsSaver
    lateinit var loadedBannerAdsConfiguration: FeatureToggleSetting
    lateinit var getSurveyConfigurationUseCase: ThemeLoader
    lateinit var surveyConfiguration: SurveySetting
    lateinit var notificationBannerSetting: EmptyToggleSetting
    private var notificationBannerConfigurationUseCase: GetNotificationBannerConfigurationUseCase? = null
    lateinit var saveNotificationBannerUseCase: FeatureAvailabilityChecker
    lateinit var resetSessionCountUseCase: ResultSuspendFunction

    /** The stored counts and dates of the app-redirect and daily fonts prompts, the onboarding flag and the legal check. */
    lateinit var increaseBspAppRedirectPromptShownCountUseCase: ConfigFetcher
    lateinit var setLastShownBspAppRedirectPromptDateUseCase: DatedConfigProvider
    lateinit var getBspAppRedirectPromptShownCountUseCase: IntProvider
    lateinit var getLastShownBspAppRedirectPromptDateUseCase: DateProvider
    lateinit var increaseDailyFontsUnlockPromptDismissCountUseCase: ConfigLoader
    lateinit var getHasUserCompletedOnboardingUseCase: BooleanProvider
    lateinit var checkLegalRequirementsUseCase: CheckLegalRequirementsUseCase
    lateinit var getPrivacyPolicyUrlUseCase: LegalRequirementTextProvider
    lateinit var getTermsOfServiceUrlUseCase: LegalRequirementTextProvider

    /** Set when sharing counts towards the rate-us prompt, to be checked with the keystrokes. */
    @JvmField
    var pendingRateUsTrigger = false

    /** The managers of the phrases and text-art panels and of the survey prompt. */
    lateinit var clipboardViewManager: ClipboardViewManager
    lateinit var textArtViewManager: TextArtViewManager
    lateinit var surveyPromptViewManager: SurveyPromptViewManager

    lateinit var keyboardView: GardaZoView

    /** The emoji panel, and the page it shows when it opens. */
    lateinit var emojiView: EmojiView
    @JvmField
    var selectedEmojiCategory = 0

    /** A view's tap held back while the emoji panel shows, replayed when the panel closes. */
    @JvmField
    var hasPendingClick = false
    @JvmField
    var pendingClickView: View? = null

    /** The letters page of the current language and font, or a symbol page. */
    private var symbolPage = 0

    /** Handles the keys of [keyboardView]. */
    val keyActionListener: BaseKeyboardView.OnKeyboardActionListener = KeyActionListener()

    override fun onCreate() {
        super.onCreate()
        singletonComponent.createAppAndKeyboardStartHandler().handleKeyboardStart()
        mainCoroutineScope.launch { RateUsFakeDoorConfigFetch(this@LegacyFontsInputMethodService).fetch() }
        mainCoroutineScope.launch { loadBspAppRedirectConfiguration() }
        mainCoroutineScope.launch { loadDailyFontsUnlockPromptConfiguration() }
        mainCoroutineScope.launch { LockedFontsConfigFetch(this@LegacyFontsInputMethodService).fetch() }
        mainCoroutineScope.launch { KeyboardThemesConfigFetch(this@LegacyFontsInputMethodService).fetch() }
        mainCoroutineScope.launch { loadKeyboardThemesConfiguration() }
        appPreferences.pending.add(keyboardThemeSelectionListener)
        mainCoroutineScope.launch { loadFeaturesAvailabilityConfiguration() }
        mainCoroutineScope.launch { SelectedFontConfigFetch(this@LegacyFontsInputMethodService).fetch() }
        mainCoroutineScope.launch { loadClipboardConfiguration() }
        mainCoroutineScope.launch { BannerAdsConfigCoroutine(this@LegacyFontsInputMethodService).run() }
        val sc = singletonComponent
        val bannerConfiguration = ensureNotificationBannerConfiguration()
        mainCoroutineScope.launch(block = NotificationBannerConfigurationLoader(this))
        val phrasesConfiguration = GetOracleClipboardConfigurationUseCase(sc.appConfiguration.get(), sc.createAppSettings(), sc.createEventLogger())
        clipboardViewManager = ClipboardViewManager(
            mainCoroutineScope,
            GetClipboardContentUseCase(ClipboardContentRepositoryImpl(MessagePresets(), phrasesConfiguration), phrasesConfiguration),
            bannerConfiguration::getConfiguration,
            FeatureAvailabilityCheckerImpl(sc.createNotificationBannerRepository()),
            RefreshAdapter(sc.createNotificationBannerRepository()),
            eventLogger,
            onOpen = {},
            onClose = ::backToLetters,
            onTextClick = { currentInputConnection?.commitText(it, 1) },
        )
        textArtViewManager = TextArtViewManager(
            mainCoroutineScope,
            eventLogger,
            GetTextArtContentUseCaseImpl(TextArtContentSource(LanguageListProvider())),
            bannerConfiguration::getConfiguration,
            FeatureAvailabilityCheckerImpl(sc.createNotificationBannerRepository()),
            RefreshAdapter(sc.createNotificationBannerRepository()),
            onOpen = {},
            onClose = ::backToLetters,
            onFeatureSelected = { currentInputConnection?.commitText(it, 1) },
            onBackspace = ::handleBackspace,
        )
        // The surveys' configuration has no remote source: it takes the flags' values for the user's age.
        getSurveyConfigurationUseCase = ThemeLoader { SurveySetting.create(sc.createAppSettings().isUserAgeOverMinimumForLogging().getOrNull() == true) }
        mainCoroutineScope.launch(block = SurveyConfigurationLoader(this))
        surveyPromptViewManager = SurveyPromptViewManager(mainCoroutineScope, GetSurveyToShowUseCaseImpl(sc.createSurveyRepository(), getSurveyConfigurationUseCase), SurveyDismissalStore(sc.createSurveyRepository()), eventLogger)
        configurationLoads = mainCoroutineScope.coroutineContext.job.children.toList()
        mainCoroutineScope.launch(block = PremiumStatusObserver(this))
        mainCoroutineScope.launch(block = DorlaVelObserver(this))
        mainCoroutineScope.launch { sc.keyboardActivationManager.get().getActivationState().collect { KeyboardViewUpdateCoroutine(this@LegacyFontsInputMethodService, it).run() } }
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(networkCallback)
    }

    override fun onCreateInputView(): View {
        val inputView = layoutInflater.inflate(R.layout.input_view, null) as ConstraintLayout
        keyboardView = inputView.findViewById(R.id.keyboard_view)
        keyboardView.onKeyboardActionListener = keyActionListener
        buttonRow = inputView.findViewById(R.id.keyboard_buttons)
        blurView = inputView.findViewById(R.id.blur_view)
        symbolsView = inputView.findViewById(R.id.symbols_view)
        rateOverlay = inputView.findViewById(R.id.rate_us_prompt)
        changeKeyboardNotificationOverlay = inputView.findViewById(R.id.change_keyboard_notification_overlay)
        changeKeyboardQuestionOverlay = inputView.findViewById(R.id.change_keyboard_question_overlay)
        fontListScroll = inputView.findViewById(R.id.font_list_scroll)
        bottomBar = inputView.findViewById(R.id.bottom_bar)
        redirectOverlay = inputView.findViewById(R.id.redirect_overlay)
        dailyFontsUnlockPromptOverlay = inputView.findViewById(R.id.daily_fonts_unlock_prompt)
        notificationBanner = inputView.findViewById(R.id.notification_banner)
        activationIcon = inputView.findViewById(R.id.activation_icon)
        legalUpdateBar = inputView.findViewById(R.id.legal_update_bar)
        bannerAdContainer = inputView.findViewById(R.id.banner_ad_container)
        inputView.findViewById<View>(R.id.rate_us_prompt_store).setOnClickListener(ActionClickListener2(this, 4))
        inputView.findViewById<View>(R.id.redirect_overlay_link).setOnClickListener(ActionClickListener2(this, 7))
        inputView.findViewById<View>(R.id.redirect_overlay_close).setOnClickListener(ActionClickListener(this, 9))
        inputView.findViewById<View>(R.id.bottom_bar_close).setOnClickListener(ActionClickListener(this, 8))
        inputView.findViewById<View>(R.id.change_keyboard_question_yes).setOnClickListener(ActionClickListener(this, 5))
        inputView.findViewById<View>(R.id.change_keyboard_question_no).setOnClickListener(ActionClickListener2(this, 5))
        inputView.findViewById<View>(R.id.change_keyboard_notification_button).setOnClickListener(ActionClickListener2(this, 0))
        activationIcon.setOnClickListener(ActionClickListener2(this, 9))
        inputView.findViewById<View>(R.id.legal_update_terms).setOnClickListener { TermsOfServiceOpener(this)() }
        inputView.findViewById<View>(R.id.legal_update_privacy).setOnClickListener { OpenPrivacyPolicyLambda(this)() }
        clipboardViewManager.view = inputView.findViewById<ClipboardView>(R.id.clipboard_view).also { it.manager = clipboardViewManager }
        textArtViewManager.talleTorView = inputView.findViewById<TalleTorView>(R.id.text_art_view).also { it.state = textArtViewManager }
        emojiView = inputView.findViewById<EmojiView>(R.id.emoji_view).also {
            it.historyManager = RecentEmojiManager(this)
            it.recentEmojis = RecentEmojis(this)
            it.emojiUpdater = EmojiVariantPopup(it, null)
            it.emojiListener = EmojiClickListener(this)
            it.deleteListener = EmojiClickListener(this)
            it.closeListener = ServiceHolder(this)
            it.pageAdapter = KeyboardThemeUsageDao(FontUsageDao_Impl.instance.categories, it.clickListener, it.historyManager, it.recentEmojis)
            it.emojiPager.adapter = it.pageAdapter
        }
        inputView.findViewById<View>(R.id.button_emoji).setOnClickListener(ActionClickListener(this, 3))
        inputView.findViewById<View>(R.id.button_app).setOnClickListener(ActionClickListener2(this, 8))
        inputView.findViewById<View>(R.id.button_fonts).setOnClickListener(ActionClickListener(this, 0))
        inputView.findViewById<View>(R.id.button_phrases).setOnClickListener(ActionClickListener(this, 2))
        inputView.findViewById<View>(R.id.button_text_art).setOnClickListener(ActionClickListener(this, 7))
        inputView.findViewById<View>(R.id.button_kaomoji).setOnClickListener(ActionClickListener(this, 1))
        inputView.findViewById<View>(R.id.button_themes).setOnClickListener(ActionClickListener(this, 6))
        inputView.findViewById<View>(R.id.button_share).setOnClickListener(ActionClickListener(this, 4))
        inputView.findViewById<View>(R.id.button_explore).setOnClickListener(ActionClickListener2(this, 10))
        inputView.findViewById<View>(R.id.unlock_paywall_button).setOnClickListener(ActionClickListener(this, 10))
        inputView.findViewById<View>(R.id.unlock_ads_button).setOnClickListener(ActionClickListener(this, 12))
        container = inputView
        return inputView
    }

    /** The notification banner's configuration use case, built on first use. */
    fun ensureNotificationBannerConfiguration(): GetNotificationBannerConfigurationUseCase =
        notificationBannerConfigurationUseCase ?: GetOracleNotificationBannerConfigurationUseCaseImpl(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger())
            .also { notificationBannerConfigurationUseCase = it }

    /** The rate-us prompt's stored state, in the app's store. */
    fun getRateUsFakeDoorRepository(): RateUsFakeDoorRepository = RateUsFakeDoorRepositoryImpl(singletonComponent.rateUsFakeDoorStore.get())

    /** Closes a panel that showed the kaomoji keys under it: the letters of the language and font come back. */
    private fun backToLetters() {
        resetViews()
        symbolPage = 0
        setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, fontService.selectedFont))
        applyInputType(currentInputEditorInfo)
    }

    /** Deselects the buttons, hides the panels and shows the keys again. */
    fun resetViews() {
        buttonRow.children.forEach { it.isSelected = false }
        fontListScroll.visibility = View.GONE
        symbolsView.visibility = View.GONE
        clipboardViewManager.view?.visibility = View.GONE
        textArtViewManager.talleTorView?.visibility = View.GONE
        emojiView.visibility = View.GONE
        keyboardView.visibility = View.VISIBLE
        updateFontLocks()
    }

    /** Shows the emoji panel in the keys' place, on the page of [selectedEmojiCategory]. */
    fun setupEmojiView() {
        resetViews()
        keyboardView.visibility = View.INVISIBLE
        emojiView.visibility = View.VISIBLE
        emojiView.emojiPager.currentItem = selectedEmojiCategory
        emojiView.onPageSelected(selectedEmojiCategory)
        updateFontLocks()
    }

    /** Leaves the emoji panel for the letters. */
    fun switchToKeyboardView() {
        resetViews()
    }

    /** The emoji panel's delete sounds as the keys' delete does on its press. */
    fun onDeleteKeyHandled() = keyPressFeedbackManager.playKeyFeedback(KEYCODE_DELETE)

    /** Shows the kaomoji keys that were just set in the keyboard's place. */
    fun showKaomojiView() {
        keyboardView.visibility = View.VISIBLE
    }

    /** Selects [font] and shows its keyboard, shifted or not. */
    fun setFont(font: Font, shifted: Boolean) {
        fontService.selectedFont = font
        setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, font))
        keyboardView.setShifted(shifted)
        showSelectedFont(true)
    }

    /** Fills the font strip: the explore button, then a button per font of [fontService] for the current language, in its order. */
    fun setupFontList() {
        val fontList = fontListScroll.getChildAt(0) as ViewGroup
        fontList.removeAllViews()
        val exploreButton = layoutInflater.inflate(R.layout.font_list_button, fontList, false) as TextView
        exploreButton.setText(R.string.kbd_button_explore)
        exploreButton.setOnClickListener(ActionClickListener(this, 11))
        fontList.addView(exploreButton)
        for (font in fontService.availableFonts) {
            val button = layoutInflater.inflate(R.layout.font_list_button, fontList, false) as TextView
            button.text = font.displayName
            button.tag = font.name
            button.setOnClickListener { setFont(font, false) }
            fontList.addView(button)
        }
        showSelectedFont(false)
    }

    /** Marks the selected font's button on the strip, scrolls it into view once the strip is laid out, and shows the locks. */
    private fun showSelectedFont(smooth: Boolean) {
        val fontList = fontListScroll.getChildAt(0) as ViewGroup
        val name = fontService.selectedFont.name
        fontList.children.forEach { it.isSelected = it.tag == name }
        fontList.findViewWithTag<TextView>(name)?.let {
            fontListScroll.viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(fontListScroll, ScrollToButtonRunnable(fontListScroll, it, smooth)))
            fontListScroll.requestLayout()
        }
        updateFontLocks()
    }

    /** After the user answered yes to changing the keyboard: the overlay that tells how to change it shows. */
    fun showChangeKeyboardOverlay() {
        changeKeyboardNotificationOverlay.visibility = View.VISIBLE
    }

    /** Whether [font] is locked: named by the locked-fonts configuration, for a user who is not premium and has no reward that unlocks it. */
    fun isFontLocked(font: Font): Boolean =
        !hasPendingChange && ::lockedFontsMonetizationConfiguration.isInitialized && font.id in lockedFontsMonetizationConfiguration.categories &&
            pendingPromotions.none { it is UnlockReward.AllFontsReward || it is UnlockReward.SingleFontReward && it.fontName == font.id }

    /** Shows the locks: a crown on the strip's locked fonts, and the unlock offer over the keys of a locked font. */
    fun updateFontLocks() {
        if (container == null) return
        val fonts = fontService.availableFonts.associateBy { it.name }
        (fontListScroll.getChildAt(0) as ViewGroup).children.forEach { button ->
            val font = fonts[button.tag] ?: return@forEach
            (button as TextView).setCompoundDrawablesWithIntrinsicBounds(if (isFontLocked(font)) R.drawable.ic_crown else 0, 0, 0, 0)
        }
        blurView?.isVisible = keyboardView.isVisible && isFontLocked(fontService.selectedFont)
    }

    /**
     * The prompts that are due show as the input view starts, once the configurations are loaded:
     * the new-feature banner, the legal update and the banner ad around the keys, and over the keys
     * the first due of the rate-us, daily fonts unlock and app-redirect prompts.
     */
    private suspend fun showPrompts() {
        configurationLoads.joinAll()
        // A share or theme counts towards the rate-us prompt once the keyboard starts again.
        if (pendingRateUsTrigger) {
            pendingRateUsTrigger = false
            singletonComponent.rateUsFakeDoorStore.get().update(RateUsFakeDoorTriggeredSetter)
        }
        setupNotificationBanner()
        showLegalUpdate()
        showBannerAd()
        showBspAppRedirectBarButton()
        RateUsPromptSetup(this).setup()
        if (rateOverlay.isVisible) return
        __dailyFontsUnlockPromptLambda(this, dailyFontsUnlockPromptConfiguration).invokeSuspend()
        if (dailyFontsUnlockPromptOverlay?.isVisible == true) return
        showBspAppRedirectPrompt()
    }

    /** A changed terms or privacy version shows the legal bar with the link of each changed document. */
    private suspend fun showLegalUpdate() {
        val value = loadLegalValue()
        val termsChanged = value == LegalRequirementValue.TosChanged || value == LegalRequirementValue.TosAndPrivacyChanged
        val privacyChanged = value == LegalRequirementValue.PrivacyChanged || value == LegalRequirementValue.TosAndPrivacyChanged
        legalUpdateBar.findViewById<View>(R.id.legal_update_terms).isVisible = termsChanged
        legalUpdateBar.findViewById<View>(R.id.legal_update_privacy).isVisible = privacyChanged
        legalUpdateBar.isVisible = termsChanged || privacyChanged
    }

    /** The keyboard's banner ad shows while the banner ads' configuration enables it, for a user who is not premium. */
    private fun showBannerAd() {
        bannerAdContainer.isVisible = loadedBannerAdsConfiguration.enabled && loadedBannerAdsConfiguration.active && !hasPendingChange
        if (!bannerAdContainer.isVisible || bannerAdContainer.childCount > 0) return
        val adView = AdView(this)
        // Named the way the app's other banners name their placement (ad type and place).
        adView.adUnitId = "banner_keyboard"
        adView.setAdSize(anchoredBannerAdSize(bannerAdContainer))
        bannerAdContainer.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** The app-redirect bar button shows while its configuration enables it; its link opens the target app's page. */
    private fun showBspAppRedirectBarButton() {
        bottomBar.isVisible = bspAppRedirectConfiguration.enabled && !hasPendingChange
        val link = bottomBar.findViewById<TextView>(R.id.bottom_bar_link)
        link.setOnClickListener(if (bspAppRedirectConfiguration.variant.ordinal == 0) SwitchClickListener(this, link, 2) else DispatchClickListener(this, link, 6))
    }

    /**
     * The app-redirect prompt shows outside this app while its configuration enables it, fewer times
     * than its lifetime limit and no sooner than its frequency after the last time.
     */
    private suspend fun showBspAppRedirectPrompt() {
        val configuration = bspAppRedirectConfiguration
        if (!configuration.redirectEnabled || hasPendingChange || isInOwnApp() || isKeyguardLocked(this)) return
        if (BspPromptShownCountCoroutine(this).run() >= configuration.redirectLimit) return
        if (ElapsedSinceBspPromptCoroutine(this, Instant.now()).run() < configuration.redirectDelay) return
        redirectOverlay.isVisible = true
        BspAppRedirectPromptCoroutine(this).run()
        eventLogger.log(AnalyticsEvent.BspAppRedirectPromptShown(configuration.variant))
    }

    /** With no other language to switch to, the language key asks whether to change keyboard, as often as [AppPreferences] allows. */
    private fun showChangeKeyboardQuestion() {
        val preferences = AppPreferences(this)
        if (!preferences.shouldShowKeyboardSwitchQuestionOverlay()) return
        preferences.keyboardSwitchQuestionCount++
        changeKeyboardQuestionOverlay.isVisible = true
    }

    /** The activation icon tells whether the keyboard is enabled. */
    fun updateIconActivationState(state: KeyboardActivationState.ActivationState) {
        activationIcon.isEnabled = state == KeyboardActivationState.ActivationState.ENABLED
    }

    /** Whether the notification banner's setting has been loaded. */
    val isNotificationBannerConfigurationLoaded: Boolean
        get() = ::notificationBannerSetting.isInitialized

    /** The new-feature banner stays away while the screen is locked. */
    fun shouldSkipNotificationBanner(context: Context): Boolean = isKeyguardLocked(context)

    /** Stores when the daily fonts unlock prompt may show next. */
    fun setNextDailyFontsUnlockPromptShowDate(date: Date) {
        mainCoroutineScope.launch { setNextDailyFontsUnlockPromptShowDateUseCase.requestConfigForDate(date) }
    }

    /** The daily fonts prompt's "watch later" button: the prompt goes away until its cooldown has passed. */
    fun setupDailyFontsWatchLaterButton() {
        container!!.findViewById<View>(R.id.daily_fonts_unlock_prompt_watch_later_button).apply {
            isVisible = true
            setOnClickListener(DispatchClickListener(this@LegacyFontsInputMethodService, dailyFontsUnlockPromptConfiguration, 7))
        }
    }

    /** The daily fonts prompt's subscribe button: the paywall opens. */
    fun unlockFontsUsingPaywall() {
        ActionClickListener(this, UNLOCK_FONTS_WITH_PAYWALL).onClick(dailyFontsUnlockPromptOverlay)
    }

    /** The daily fonts prompt's watch-ad button: the rewarded ads open. */
    fun showUnlockDailyFontsWithAdsDialog() {
        ActionClickListener2(this, 11).onClick(dailyFontsUnlockPromptOverlay)
    }

    /** Keeps this keyboard: both keyboard-change overlays go away. */
    fun onKeyboardSwitchDeclined() {
        changeKeyboardNotificationOverlay.visibility = View.INVISIBLE
        changeKeyboardQuestionOverlay.visibility = View.INVISIBLE
    }

    /** Whether the screen is locked, when panels with the user's content stay closed. */
    fun isKeyguardLocked(context: Context): Boolean =
        context.getSystemService(KeyguardManager::class.java).isKeyguardLocked

    override fun onStartInputView(info: EditorInfo, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        symbolPage = 0
        // A chosen font is kept for the selected-font configuration's retention.
        if (::selectedFontConfiguration.isInitialized) fontService.restoreSelectedFont(selectedFontConfiguration)
        setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, fontService.selectedFont))
        setupFontList()
        applyInputType(info)
        mainCoroutineScope.launch { showPrompts() }
        keyboardThemeSelectionListener.applyStoredTheme()
    }

    override fun onWindowShown() {
        super.onWindowShown()
        WindowShownCoroutine(this).run()
    }

    override fun onDestroy() {
        UnregisterNetworkCallbackAction(getSystemService(ConnectivityManager::class.java), this).invoke()
        appPreferences.pending.remove(keyboardThemeSelectionListener)
        mainCoroutineScope.cancel()
        super.onDestroy()
    }

    fun setKeyboard(keyboard: KeyRenderView) {
        keyboardView.keyboard = keyboard
    }

    /** Sends one press and release of [keyCode] to the editor. */
    fun sendKeyPress(keyCode: Int) {
        sendDownUpKeyEvents(keyCode)
    }

    /** Turns shift on where the editor asks for a capital letter, e.g. at the start of a sentence. */
    fun applyInputType(info: EditorInfo?) {
        if (info == null || container == null || symbolPage != 0) return
        val capsMode = Ref.IntRef()
        mainCoroutineScope.launch {
            ShiftKeyStateCoroutine(capsMode, this@LegacyFontsInputMethodService, info).run()
            keyboardView.setShifted(capsMode.element != 0)
        }
    }

    /** Moves to the next of the user's keyboard languages. */
    fun switchToNextLayout() {
        val languages = appPreferences.activeLanguages
        if (languages.size > 1) {
            val next = languages[(languages.indexOf(appPreferences.currentLanguage) + 1) % languages.size]
            appPreferences.selectLanguage(next)
        } else {
            showChangeKeyboardQuestion()
        }
        symbolPage = 0
        fontService.selectFontForLanguage()
        setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, fontService.selectedFont))
        setupFontList()
    }

    /** Whether the field being edited belongs to this app. */
    fun isInOwnApp(): Boolean = currentInputEditorInfo?.packageName == packageName

    /** Counts one keystroke of [mode] for the field's app, the font and the theme. */
    fun handleKeystroke(mode: KeyboardMode) {
        val info = currentInputEditorInfo ?: return
        keystrokesHandler.onEditorStarted(info, mode, fontService.selectedFont.name, appPreferences.theme.name, isInOwnApp())
    }

    /** The letters' keystroke kind: plain, styled, symbol font or kaomoji. */
    private fun fontKeyboardMode(): KeyboardMode = when (fontService.selectedFont) {
        is Normal, is NormalRussian -> KeyboardMode.NORMAL
        is Kaomoji -> KeyboardMode.KAOMOJI
        is EmojiFont -> KeyboardMode.SYMBOL
        else -> KeyboardMode.REGULAR
    }

    /** Deletes the selection, or else the character before the cursor with its combining marks. */
    fun handleBackspace() {
        val selectedText = Ref.ObjectRef<CharSequence?>()
        mainCoroutineScope.launch {
            HandleBackspaceCoroutine(selectedText, this@LegacyFontsInputMethodService).run()
        }.invokeOnCompletion {
            if (selectedText.element.isNullOrEmpty()) {
                val textBeforeCursor = Ref.ObjectRef<CharSequence?>()
                mainCoroutineScope.launch {
                    DeleteCharacterTask(textBeforeCursor, this@LegacyFontsInputMethodService)(this)
                }.invokeOnCompletion(DeleteComposingCharacters(textBeforeCursor, this))
            } else {
                sendKeyPress(KeyEvent.KEYCODE_DEL)
                applyInputType(currentInputEditorInfo)
            }
        }
    }

    private fun handleShift() {
        if (symbolPage != 0) {
            symbolPage = if (symbolPage == R.xml.symbols) R.xml.symbols_shift else R.xml.symbols
            setKeyboard(keyboards.getKeyboardForLayout(symbolPage))
            return
        }
        keyboardView.setShifted(!keyboardView.isShifted)
    }

    private fun handleModeChange() {
        if (symbolPage == 0) {
            symbolPage = R.xml.symbols
            setKeyboard(keyboards.getKeyboardForLayout(symbolPage))
        } else {
            symbolPage = 0
            setKeyboard(keyboards.getKeyboard(appPreferences.currentLanguage, fontService.selectedFont))
            applyInputType(currentInputEditorInfo)
        }
    }

    private inner class KeyActionListener : BaseKeyboardView.OnKeyboardActionListener {

        /** Handles the keys that don't type their label; a false answer lets the label be typed. */
        override fun onKey(codes: Int): Boolean {
            when (codes) {
                KEYCODE_DELETE -> handleBackspace()
                KEYCODE_SHIFT -> handleShift()
                KEYCODE_MODE_CHANGE -> handleModeChange()
                KEYCODE_LANGUAGE_SWITCH -> switchToNextLayout()
                KEYCODE_ENTER -> sendKeyChar('\n')
                else -> {
                    // A letter the font draws is typed from its label (onText), and a long press on
                    // it opens its popup. Other keys type their code.
                    if (codes <= 0 || symbolPage == 0 && fontService.selectedFont.getCharacter(codes, appPreferences.currentLanguage, false) != null) return false
                    currentInputConnection?.commitText(String(Character.toChars(codes)), 1)
                    handleKeystroke(KeyboardMode.NUMBER_OR_STANDARD_SYMBOL)
                    applyInputType(currentInputEditorInfo)
                }
            }
            return true
        }

        override fun onText(text: CharSequence) {
            currentInputConnection?.commitText(text, 1)
            handleKeystroke(if (symbolPage == 0) fontKeyboardMode() else KeyboardMode.NUMBER_OR_STANDARD_SYMBOL)
            if (symbolPage == 0 && keyboardView.isShifted) keyboardView.setShifted(false)
            applyInputType(currentInputEditorInfo)
        }

        override fun onPress(primaryCode: Int) {
            keyPressFeedbackManager.playKeyFeedback(primaryCode)
        }

        override fun onRelease() {}
        override fun onSwipeLeft() {}
        override fun onSwipeRight() {}
        override fun onSwipeUp() {}
        override fun onSwipeDown() {}
        override fun onMoveKey(primaryCode: Int) {}
    }

    companion object {
        /** Shows the daily fonts unlock prompt again while its configuration enables it outside this app, for a user who is not premium. */
        @JvmStatic
        fun maybeShowDailyFontsUnlockPrompt(service: LegacyFontsInputMethodService) {
            service.container?.findViewById<View>(R.id.daily_fonts_unlock_prompt)?.isVisible =
                service.dailyFontsUnlockPromptConfiguration.enabled && !service.isInOwnApp() && !service.hasPendingChange
        }

        /** The [ActionClickListener] action of the daily fonts prompt's subscribe button (its default action). */
        const val UNLOCK_FONTS_WITH_PAYWALL = 13

        const val KEYCODE_SHIFT = -1
        const val KEYCODE_MODE_CHANGE = -2
        const val KEYCODE_DELETE = -5
        const val KEYCODE_ENTER = 10
        const val KEYCODE_LANGUAGE_SWITCH = -101
    }
}
