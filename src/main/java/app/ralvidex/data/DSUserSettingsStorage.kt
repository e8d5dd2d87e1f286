/*
 * Stores user settings in a DataStore of UserSettings protos and converts between proto fields and
 * the app's Theme, KeyboardKeysSettings and Language types. Getters for the theme, key settings
 * and languages write the defaults back when nothing is stored yet, so later reads find real
 * values. Setters finish the DataStore update first and then tell the SettingsChangeListener.
 * Keyboard languages are also offered as a Flow that substitutes the default languages for an
 * empty list or a failed read.
 */
package app.ralvidex.data

import androidx.datastore.core.DataStore
import codes.Language
import com.gardazo.fonts.UserSettings
import app.datastore.read
import app.datastore.update
import defaults.DefaultSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import language.LanguageMapper
import app.settings.listener.SettingsChangeListener
import settings.Theme as ProtoTheme
import keyboard.settings.KeyboardKeysSettings
import keyboard.settings.Theme
import app.ads.port.AdRepository

class DSUserSettingsStorage(
    private val userSettingsStorageDS: DataStore<UserSettings>,
    private val appPreferencesSetter: SettingsChangeListener,
    private val defaults: DefaultSettings,
) : AdRepository {
    /**
     * When a theme is stored, proto values outside DARK, LIGHT and SYSTEM map to LIGHT and nothing
     * is written back.
     */
    override suspend fun getAppTheme(): Theme {
        val userSettings = userSettingsStorageDS.read(UserSettings.getDefaultInstance())
        if (userSettings.hasTheme()) {
            return when (userSettings.theme) {
                ProtoTheme.DARK -> Theme.DARK
                ProtoTheme.LIGHT -> Theme.LIGHT
                ProtoTheme.SYSTEM -> Theme.SYSTEM
                else -> Theme.LIGHT
            }
        }
        // Saving the default through setAppTheme also notifies the listener, and the next call
        // takes the hasTheme branch.
        return defaults.defaultTheme().also { setAppTheme(it) }
    }

    override suspend fun setAppTheme(theme: Theme) {
        userSettingsStorageDS.update {
            this.theme =
                when (theme) {
                    Theme.DARK -> ProtoTheme.DARK
                    Theme.LIGHT -> ProtoTheme.LIGHT
                    Theme.SYSTEM -> ProtoTheme.SYSTEM
                }
        }
        // The listener is called on the Main dispatcher, and only after the stored value has been
        // written.
        withContext(Dispatchers.Main) {
            appPreferencesSetter.onThemeChanged(theme)
        }
    }

    /**
     * The presence of the keypress-audio flag marks whether key settings were ever saved; the
     * other four fields are not checked on their own.
     */
    override suspend fun getKeyboardKeysSettings(): KeyboardKeysSettings {
        var userSettings = userSettingsStorageDS.read(UserSettings.getDefaultInstance())
        // Stores the default key settings the first time they are requested
        if (!userSettings.hasIsKeypressAudioEnabled()) {
            // Seeding goes through the setter, so the listener also receives all five default
            // values.
            setKeyboardKeysSettings(defaults.defaultKeyboardKeysSettings)
        }
        // The snapshot from the first read does not contain the seeded defaults, so it is read
        // again to return the stored values.
        userSettings = userSettingsStorageDS.read(UserSettings.getDefaultInstance())
        return KeyboardKeysSettings(
            isKeypressAudioEnabled = userSettings.isKeypressAudioEnabled,
            keypressAudioVolume = userSettings.keypressAudioVolume,
            isVibrationOnKeypressEnabled = userSettings.isKeypressVibrationEnabled,
            vibrationDurationMillisOnKeypress = userSettings.keypressVibrationDuration,
            isPopupOnKeypressEnabled = userSettings.showKeyPreviewPopup,
        )
    }

    /**
     * This only checks for a non-empty list and, unlike getKeyboardLanguages, never writes
     * defaults.
     */
    override suspend fun areKeyboardLanguagesSet(): Boolean {
        val userSettings = userSettingsStorageDS.read(UserSettings.getDefaultInstance())
        return userSettings.keyboardLanguagesList.isNotEmpty()
    }

    override suspend fun setKeyboardThemeId(keyboardThemeId: String?) {
        userSettingsStorageDS.update {
            // A null id is stored as "default", and getKeyboardThemeId turns that back into null.
            this.keyboardThemeId = keyboardThemeId ?: "default"
        }
    }

    override fun getKeyboardLanguagesFlow(): Flow<List<Language>> {
        val defaultInstance = UserSettings.getDefaultInstance()
        val flow =
            userSettingsStorageDS
                .data
                // Falls back to the default settings when reading fails
                .catch { emit(defaultInstance) }
        return ActiveKeyboardLanguagesFlow(flow)
    }

    override suspend fun getKeyboardLanguages(): List<Language> {
        val userSettings = userSettingsStorageDS.read(UserSettings.getDefaultInstance())
        // distinct drops repeats, so two stored entries that map to the same Language come back
        // once, in first-seen order.
        val languages = userSettings.keyboardLanguagesList.map { LanguageMapper.fromKeyboardLanguage(it) }.distinct()
        return if (languages.isNotEmpty()) {
            languages
        } else {
            // An empty stored list is replaced with the defaults, which also notifies the
            // listener.
            setKeyboardLanguages(defaults.activeLanguages())
            defaults.activeLanguages()
        }
    }

    // "default" marks that no keyboard theme has been chosen
    override suspend fun getKeyboardThemeId(): String? =
        userSettingsStorageDS.read(UserSettings.getDefaultInstance())
            .takeIf { it.hasKeyboardThemeId() }
            ?.keyboardThemeId
            ?.takeUnless { it == "default" }

    override suspend fun setKeyboardLanguages(keyboardLanguages: List<Language>) {
        userSettingsStorageDS.update {
            // Clearing before adding makes the new list replace the old one in a single update
            // instead of being appended.
            clearKeyboardLanguages()
            addAllKeyboardLanguages(keyboardLanguages.map { LanguageMapper.toKeyboardLanguage(it) })
        }

        // Unlike the theme callback, this runs on the caller's coroutine context.
        appPreferencesSetter.onActiveLanguagesChanged(keyboardLanguages)
    }

    override suspend fun setKeyboardKeysSettings(keyboardKeysSettings: KeyboardKeysSettings) {
        userSettingsStorageDS.update {
            isKeypressAudioEnabled = keyboardKeysSettings.isKeypressAudioEnabled
            keypressAudioVolume = keyboardKeysSettings.keypressAudioVolume
            isKeypressVibrationEnabled = keyboardKeysSettings.isVibrationOnKeypressEnabled
            keypressVibrationDuration = keyboardKeysSettings.vibrationDurationMillisOnKeypress
            showKeyPreviewPopup = keyboardKeysSettings.isPopupOnKeypressEnabled
        }

        // The five callbacks run in this fixed order, after all five fields have been written
        // together.
        appPreferencesSetter.onSoundChanged(keyboardKeysSettings.isKeypressAudioEnabled)
        appPreferencesSetter.onKeypressAudioVolumeChanged(keyboardKeysSettings.keypressAudioVolume)
        appPreferencesSetter.onKeypressVibrateChanged(keyboardKeysSettings.isVibrationOnKeypressEnabled)
        appPreferencesSetter.onKeypressVibrateDurationChanged(keyboardKeysSettings.vibrationDurationMillisOnKeypress)
        appPreferencesSetter.onPopupOnKeypressChanged(keyboardKeysSettings.isPopupOnKeypressEnabled)
    }

    override suspend fun resetKeyboardLanguages() {
        setKeyboardLanguages(defaults.activeLanguages())
    }

    /**
     * Each collect subscribes to the wrapped DataStore flow again and maps every UserSettings it
     * emits to a language list.
     */
    inner class ActiveKeyboardLanguagesFlow(
        private val flow: Flow<UserSettings>,
    ) : Flow<List<Language>> {
        override suspend fun collect(collector: FlowCollector<List<Language>>) {
            flow.collect(ActiveKeyboardLanguagesCollector(collector))
        }

        inner class ActiveKeyboardLanguagesCollector(
            private val collector: FlowCollector<List<Language>>,
        ) : FlowCollector<UserSettings> {
            /**
             * An empty list is replaced by the defaults only in what is emitted; nothing is
             * written to the store.
             */
            override suspend fun emit(value: UserSettings) {
                val languages =
                    value.keyboardLanguagesList
                        .map {
                            LanguageMapper.fromKeyboardLanguage(it)
                        }
                collector.emit(
                    if (languages.isEmpty()) {
                        defaults.activeLanguages()
                    } else {
                        languages
                    },
                )
            }
        }
    }
}
