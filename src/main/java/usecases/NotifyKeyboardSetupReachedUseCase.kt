package usecases

import app.result.Result
import fonts.error.FontsError

/**
 * Records that the user reached the keyboard setup step: stores and logs the keyboard's state.
 */
interface NotifyKeyboardSetupReachedUseCase {
    suspend operator fun invoke(): Result<FontsError, Unit>
}
