package usecase

import keyboard.settings.Theme

/** Gives the app theme the user chose. */
interface GetCurrentThemeUseCase {
    suspend operator fun invoke(): Theme
}
