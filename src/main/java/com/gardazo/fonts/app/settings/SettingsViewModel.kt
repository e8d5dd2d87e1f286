package com.gardazo.fonts.app.settings

import androidx.lifecycle.viewModelScope
import errorhandling.ErrorHandler
import fonts.error.FontsError
import app.logging.EventLogger
import flows.CollectFirstHelper
import app.result.Result
import haptics.VibratorProvider
import keyboard.settings.KeyboardKeysSettings
import keyboardprefs.FontSettingsProvider
import keyboardprefs.KeyboardSettingsProvider
import kotlinx.coroutines.launch
import repository.KeyboardLanguageRepositoryImpl
import languageproviders.LanguageNameProvider
import app.migration.MigrationHandlerImpl
import ui.mvi.PermissionViewModel
import app.settings.preferences.PreferenceState
import repository.FontRepository
import repository.PreferenceStore
import usecase.MigrationUseCase

class SettingsViewModel(
    val fontRepository: FontRepository,
    val keyboardSettingsProvider: KeyboardSettingsProvider,
    val fontSettingsProvider: FontSettingsProvider,
    val preferenceStore: PreferenceStore,
    val keyboardRepository: MigrationUseCase,
    val localeRepository: MigrationUseCase,
    val labelFormatter: LanguageNameProvider,
    val vibratorProvider: VibratorProvider,
    val eventLogger: EventLogger
) : PermissionViewModel<PreferenceState, SettingsAction>() {
    /**
     * Migrations run first, so every setting and language read below comes after them.
     */
    override fun onInitialState() {
        viewModelScope.launch {
            val migrationHandler = localeRepository.migrationHandler as MigrationHandlerImpl
            ErrorHandler.wrap(FontsError.Severity.NOTICE, FontsError.Category.SETUP) {
                migrationHandler.runMigrations()
            }

            val languageRepository = fontRepository.languageRepository as KeyboardLanguageRepositoryImpl
            // Any throwable from reading the enabled languages becomes a Failure instead of ending
            // the coroutine.
            val languagesResult = try {
                Result.Success(languageRepository.dataSource.getEnabledLanguages())
            } catch (e: Throwable) {
                Result.Failure(e)
            }
            // A read failure is wrapped as a WARNING in the LANGUAGE category with code 2, keeping
            // the original throwable as cause and its message.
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
                is Result.Failure -> fontRepository.defaultSettings.enabledLanguages
                is Result.Success -> enabledKeyboardsResult.value
            }
            val keyboardSettings = keyboardSettingsProvider.getKeyboardSettings()
            val theme = fontSettingsProvider.getCurrentTheme()
            val languages = CollectFirstHelper.collectFirst(enabledKeyboards)
            val vibrator = vibratorProvider.vibrator
            // False when the provider has no vibrator as well as when the device can't vibrate.
            val canVibrate = vibrator?.hasVibrator() == true

            // The first state uses the first emitted language list. Later emissions are applied by
            // the collector below.
            setState2(
                PreferenceState.Loaded(
                    languages.map { labelFormatter.provide(it.code) },
                    keyboardSettings.audioEnabled,
                    keyboardSettings.volume,
                    canVibrate,
                    keyboardSettings.vibrationEnabled,
                    keyboardSettings.vibrationDurationMillis,
                    keyboardSettings.popupOnKeypressEnabled,
                    theme
                )
            )
            // Suspends for as long as the scope lives, so nothing placed after it runs while
            // updates keep arriving. Each update replaces only the language labels on the current
            // Loaded state.
            CollectFirstHelper.updates(enabledKeyboards).collect { languageNames ->
                setState2(
                    (getState2() as PreferenceState.Loaded?)?.copy(
                        languages = languageNames.map { labelFormatter.provide(it.code) }
                    )
                )
            }
        }
    }

    /**
     * Keeps only the key-feedback fields. Languages, vibrator availability and theme are dropped.
     */
    fun toKeyboardKeysSettings(state: PreferenceState.Loaded): KeyboardKeysSettings =
        KeyboardKeysSettings(
            state.keypressAudioEnabled,
            state.volume,
            state.vibrationEnabled,
            state.vibrationDurationMillis,
            state.popupEnabled
        )
}
