/*
 * Builds the settings screen state once and then keeps its language list current. loadState runs
 * one coroutine in viewModelScope. It runs the migration and reads the enabled languages, falling
 * back to the defaults on failure. It then gathers keyboard settings, theme and vibrator support
 * into a Loaded state and keeps collecting later language updates into that state.
 * toKeyboardKeysSettings maps a Loaded state back to the keyboard settings type.
 */
package com.gardazo.fonts.app.settings

import androidx.lifecycle.viewModelScope
import repository2.safeWrite
import fonts.error.FontsError
import app.logging.EventLogger
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.result.Result
import haptics.VibratorProvider
import keyboard.settings.KeyboardKeysSettings
import usecase.GetCurrentThemeUseCase
import usecase.GetKeyboardKeysSettingsUseCase
import kotlinx.coroutines.launch
import languageproviders.LanguageNameProvider
import migration.MigrationHandler
import ui.mvi.PermissionViewModel
import app.settings.preferences.PreferenceState
import repository.FontRepository
import keys.KeyboardKeysSettingsRepository
import themes.ThemesRepository

class SettingsViewModel(
    val fontRepository: FontRepository,
    val keyboardSettingsProvider: GetKeyboardKeysSettingsUseCase,
    val fontSettingsProvider: GetCurrentThemeUseCase,
    val preferenceStore: KeyboardKeysSettingsRepository,
    val keyboardRepository: ThemesRepository,
    val localeRepository: MigrationHandler,
    val labelFormatter: LanguageNameProvider,
    val vibratorProvider: VibratorProvider,
    val eventLogger: EventLogger
) : PermissionViewModel<PreferenceState, SettingsAction>() {
    /**
     * Each call launches a new coroutine. Because the last step collects for the life of the
     * scope, a second call would run a second collector alongside the first.
     */
    override fun loadState() {
        viewModelScope.launch {
            val migrationHandler = localeRepository
            // The migration is called before any settings are read, under NOTICE severity and
            // SETUP category.
            safeWrite(FontsError.Severity.NOTICE, FontsError.Category.SETUP) {
                migrationHandler.handleMigration()
            }

            val languageRepository = fontRepository
            // Any Throwable from getEnabledLanguages becomes a Failure instead of ending the
            // coroutine.
            val languagesResult = try {
                Result.Success(languageRepository.getEnabledLanguages())
            } catch (e: Throwable) {
                Result.Failure(e)
            }
            // A failure is rewrapped as a FontsError with WARNING severity, LANGUAGE category and
            // code 2, keeping the original message and cause. A success passes through unchanged.
            val enabledKeyboardsResult = when (languagesResult) {
                is Result.Failure -> Result.Failure(
                    FontsError(
                        FontsError.Severity.WARNING,
                        FontsError.Category.LANGUAGE,
                        2,
                        languagesResult.error.message,
                        languagesResult.error
                    )
                )
                is Result.Success -> languagesResult
            }
            // Falls back to the default languages when the enabled ones can't be read.
            val enabledKeyboards = when (enabledKeyboardsResult) {
                is Result.Failure -> flowOf(fontRepository.defaultSettings.activeLanguages())
                is Result.Success -> enabledKeyboardsResult.value
            }
            val keyboardSettings = keyboardSettingsProvider()
            val theme = fontSettingsProvider()
            // The first emission gives the initial list. The collect below starts a fresh
            // collection and drops its first emission, so only later values reach it.
            val languages = enabledKeyboards.first()
            val vibrator = vibratorProvider.vibrator
            // False both when there is no vibrator object and when it reports no vibrator
            // hardware.
            val canVibrate = vibrator?.hasVibrator() == true

            // Each language is shown by the name labelFormatter gives for its code, not by the
            // code itself.
            setState(
                PreferenceState.Loaded(
                    languages.map { labelFormatter.provide(it.code) },
                    keyboardSettings.isKeypressAudioEnabled,
                    keyboardSettings.keypressAudioVolume,
                    canVibrate,
                    keyboardSettings.isVibrationOnKeypressEnabled,
                    keyboardSettings.vibrationDurationMillisOnKeypress,
                    keyboardSettings.isPopupOnKeypressEnabled,
                    theme
                )
            )
            // Suspends for as long as the scope lives, so nothing placed after it runs while
            // updates keep arriving. Each update replaces only the language labels on the current
            // Loaded state; without a state there is nothing to update.
            enabledKeyboards.drop(1).collect { languageNames ->
                (getState() as PreferenceState.Loaded?)?.copy(
                    languages = languageNames.map { labelFormatter.provide(it.code) }
                )?.let { setState(it) }
            }
        }
    }

    /**
     * Copies back only the five keypress fields. Languages, vibrator support and theme are left
     * out, so they never reach the keyboard settings.
     */
    fun toKeyboardKeysSettings(state: PreferenceState.Loaded): KeyboardKeysSettings =
        KeyboardKeysSettings(
            state.isKeypressAudioEnabled,
            state.keypressAudioVolume,
            state.isVibrationOnKeypressEnabled,
            state.vibrationDurationMillisOnKeypress,
            state.isPopupOnKeypressEnabled
        )
}
