package setup

import app.result.Result
import app.scope.ScopeType
import fonts.error.FontsError

/**
 * Runs the app setup steps for a scope; the app-setup screen runs it for [ScopeType.APP].
 */
interface SetupAppUseCase {
    suspend fun execute(scope: ScopeType): Result<FontsError, Unit>

    suspend operator fun invoke(): Result<FontsError, Unit> = execute(ScopeType.APP)
}
