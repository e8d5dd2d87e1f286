package usecase

import keyboard.settings.KeyboardKeysSettings

/** Gives the keyboard keys settings the user chose. */
interface GetKeyboardKeysSettingsUseCase {
    suspend operator fun invoke(): KeyboardKeysSettings
}
