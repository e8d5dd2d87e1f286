package remote

import app.result.Result
import fonts.error.FontsError

/** Accepts the current terms of service and privacy notice together. */
interface AcceptLegalRequirementsUseCase {
    suspend operator fun invoke(): Result<FontsError, Unit>
}
