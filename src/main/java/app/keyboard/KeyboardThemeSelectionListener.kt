package app.keyboard

import android.view.View
import androidx.core.view.isVisible
import app.settings2.SelectionListener
import app.themes.ThemeCatalog
import app.ui.click.DispatchClickListener
import com.gardazo.fonts.R
import keyboard.settings.Theme
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import themes.GetCurrentKeyboardThemeUseCase
import themes.ThemesRepositoryImpl
import app.themes.Theme as KeyboardTheme

/**
 * The keyboard's side of the themes screen. Waiting in [app.settings2.KeyboardPreferences.pending],
 * it shows the theme the screen previews, with the button that applies it or, while the theme is
 * locked for this user, the buttons that unlock it (a rewarded ad or the paywall); the screen hears
 * the button through the service's keyboardThemeApplier and stores the theme. When the input view
 * starts, the stored theme is shown.
 */
class KeyboardThemeSelectionListener(private val service: LegacyFontsInputMethodService) : SelectionListener {

    private val getCurrentKeyboardThemeUseCase by lazy {
        GetCurrentKeyboardThemeUseCase(ThemesRepositoryImpl(service.singletonComponent.userSettingsStorage.get(), ThemeCatalog()))
    }

    /** The keys' view that shows a theme; the default look is the input view's own. */
    private var themedKeyboardView: View? = null

    /** Shows the stored theme as the input view starts; a preview after it cancels it. */
    private var storedThemeJob: Job? = null

    /** Shows the stored theme and drops the buttons of a theme previewed before. */
    fun applyStoredTheme() {
        storedThemeJob = service.mainCoroutineScope.launch {
            applyTheme(getCurrentKeyboardThemeUseCase.getFlag())
            service.container?.findViewById<View>(R.id.theme_preview_bar)?.isVisible = false
        }
    }

    // The keyboard reads the app theme from the preferences where it uses it.
    override fun onThemeSelected(appTheme: Theme) {}

    override fun onKeyboardLayoutSelected(keyboardTheme: KeyboardTheme?) {
        // Not before the input view is made: the next start shows the stored theme.
        val shownBar = service.container?.findViewById<View>(R.id.theme_preview_bar) ?: return
        // No button of the theme shown before stays while this one's lock is looked up.
        shownBar.isVisible = false
        service.mainCoroutineScope.launch {
            val storedTheme = getCurrentKeyboardThemeUseCase.getFlag()
            // Locked as the themes screen shows it: named by the monetization configuration, for a
            // user who is not premium.
            val isLocked = keyboardTheme != null &&
                keyboardTheme.id in service.getKeyboardThemesMonetizationConfigurationUseCase.loadLocale().tags &&
                !service.singletonComponent.aiProvider.get().load().first()
            applyTheme(keyboardTheme)
            storedThemeJob?.cancel()
            val bar = service.container?.findViewById<View>(R.id.theme_preview_bar) ?: return@launch
            // The stored theme needs no button.
            bar.isVisible = keyboardTheme?.id != storedTheme?.id
            // The screen stores the default theme under this id.
            val themeId = keyboardTheme?.id ?: "default"
            bar.findViewById<View>(R.id.theme_apply_button).apply {
                isVisible = !isLocked
                setOnClickListener(ThemeClickListener(service, themeId, 1))
            }
            bar.findViewById<View>(R.id.theme_watch_ad_button).apply {
                isVisible = isLocked
                setOnClickListener(ThemeClickListener(service, themeId, 2))
            }
            bar.findViewById<View>(R.id.theme_premium_button).apply {
                isVisible = isLocked
                setOnClickListener(DispatchClickListener(service, themeId, 4))
            }
        }
    }

    /** Shows [theme] on the keys and the panels; the default theme (null) is the input view's own look. */
    private fun applyTheme(theme: KeyboardTheme?) {
        with(service) {
            if (theme == null) {
                // A view that shows a theme is made anew, and started as the system starts a new one.
                if (themedKeyboardView === keyboardView) {
                    setInputView(onCreateInputView())
                    currentInputEditorInfo?.let { onStartInputView(it, true) }
                }
                return
            }
            keyboardView.applyTheme(theme)
            keyboardView.setBackgroundResource(
                when (theme) {
                    is KeyboardTheme.ThemeVariantOne -> theme.displayImageId
                    is KeyboardTheme.ThemeVariantTwo -> theme.displayImageId
                }
            )
            emojiView.applyTheme(theme, false)
            clipboardViewManager.applyTheme(theme, false)
            textArtViewManager.applyTheme(theme, false)
            themedKeyboardView = keyboardView
        }
    }
}
